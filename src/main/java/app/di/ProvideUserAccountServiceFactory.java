package app.di;

import app.remote.AuthService;
import app.remote.UserAccountService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideUserAccountServiceFactory implements Factory<UserAccountService> {
  public static UserAccountService create(AuthService authService) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUserAccountService(authService));
  }
}
