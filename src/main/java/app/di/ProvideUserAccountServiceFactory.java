/*
 * Dagger factory that derives UserAccountService from a stored AuthService via
 * AppModule.provideUserAccountService on each get().
 */
package app.di;

import app.remote.AuthService;
import app.remote.UserAccountService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideUserAccountServiceFactory implements Factory<UserAccountService> {
  /**
   * Held as a fixed instance, so all calls hand the module this same service.
   */
  private final AuthService authService;

  public ProvideUserAccountServiceFactory(AuthService authService) {
    this.authService = authService;
  }

  @Override
  public UserAccountService get() {
    return create(authService);
  }

  public static UserAccountService create(AuthService authService) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUserAccountService(authService));
  }
}
