package app.di;

import app.contracts.LoginStore;
import app.analytics.LoginDao;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvideLoginStoreFactory implements c_2<LoginStore> {
  private final a_2<LoginDao> provider;

  public ProvideLoginStoreFactory(a_2<LoginDao> provider) {
    this.provider = provider;
  }

  public static ProvideLoginStoreFactory create(a_2<LoginDao> provider) {
    return new ProvideLoginStoreFactory(provider);
  }

  public static LoginStore provide(LoginDao loginDao) {
    return e_2.e(DensityUtil.provideLoginStore(loginDao));
  }

  @Override
  public LoginStore get() {
    return provide(provider.get());
  }
}
