package app.di;

import app.remote.AuthService;
import app.remote.UserAccountService;
import ve.c_2;
import ve.e_2;

public final class ProvideUserAccountServiceFactory implements c_2<UserAccountService> {
  public static UserAccountService create(AuthService authService) {
    return e_2.e(DensityUtil.provideUserAccountService(authService));
  }
}
