/*
 * Dagger factory for LoginStore; get() resolves a LoginDao from the stored provider and hands it
 * to AppModule.provideLoginStore.
 */
package app.di;

import app.contracts.LoginStore;
import app.analytics.LoginDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideLoginStoreFactory implements Factory<LoginStore> {
  private final Provider<LoginDao> provider;

  public ProvideLoginStoreFactory(Provider<LoginDao> provider) {
    this.provider = provider;
  }

  public static ProvideLoginStoreFactory create(Provider<LoginDao> provider) {
    return new ProvideLoginStoreFactory(provider);
  }

  /**
   * Static route for a dao already in hand; a null module result throws NullPointerException.
   */
  public static LoginStore provide(LoginDao loginDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLoginStore(loginDao));
  }

  @Override
  public LoginStore get() {
    return provide(provider.get());
  }
}
