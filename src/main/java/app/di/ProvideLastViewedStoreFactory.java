package app.di;

import app.analytics.LastViewedDao;
import app.contracts.LastViewedStore;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvideLastViewedStoreFactory implements c_2<LastViewedStore> {
  private final a_2<LastViewedDao> provider;

  public ProvideLastViewedStoreFactory(a_2<LastViewedDao> provider) {
    this.provider = provider;
  }

  public static ProvideLastViewedStoreFactory create(a_2<LastViewedDao> provider) {
    return new ProvideLastViewedStoreFactory(provider);
  }

  public static LastViewedStore provide(LastViewedDao lastViewedDao) {
    return e_2.e(DensityUtil.provideLastViewedStore(lastViewedDao));
  }

  @Override
  public LastViewedStore get() {
    return provide(provider.get());
  }
}
