/*
 * Dagger factory that turns an app.analytics PreferenceStore, resolved from its provider on each
 * get(), into the app.contracts PreferenceStore via AppModule.providePreferenceStore.
 */
package app.di;

import app.contracts.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvidePreferenceStoreFactory implements Factory<PreferenceStore> {
  /**
   * Qualified name needed because the imported PreferenceStore is the contracts type returned by
   * get().
   */
  private final Provider<app.analytics.PreferenceStore> provider;

  public ProvidePreferenceStoreFactory(Provider<app.analytics.PreferenceStore> provider) {
    this.provider = provider;
  }

  public static ProvidePreferenceStoreFactory create(Provider<app.analytics.PreferenceStore> provider) {
    return new ProvidePreferenceStoreFactory(provider);
  }

  /**
   * A null module result throws NullPointerException.
   */
  public static PreferenceStore provide(app.analytics.PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.providePreferenceStore(preferenceStore));
  }

  @Override
  public PreferenceStore get() {
    return provide(provider.get());
  }
}
