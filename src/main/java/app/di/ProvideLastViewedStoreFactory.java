/*
 * Dagger factory for LastViewedStore: each get() pulls a LastViewedDao from the stored provider
 * and passes it to AppModule.provideLastViewedStore.
 */
package app.di;

import app.analytics.LastViewedDao;
import app.contracts.LastViewedStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideLastViewedStoreFactory implements Factory<LastViewedStore> {
  private final Provider<LastViewedDao> provider;

  public ProvideLastViewedStoreFactory(Provider<LastViewedDao> provider) {
    this.provider = provider;
  }

  /**
   * Wraps the provider only; nothing is resolved until get().
   */
  public static ProvideLastViewedStoreFactory create(Provider<LastViewedDao> provider) {
    return new ProvideLastViewedStoreFactory(provider);
  }

  /**
   * Direct path given a dao; a null module result becomes a NullPointerException.
   */
  public static LastViewedStore provide(LastViewedDao lastViewedDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLastViewedStore(lastViewedDao));
  }

  @Override
  public LastViewedStore get() {
    return provide(provider.get());
  }
}
