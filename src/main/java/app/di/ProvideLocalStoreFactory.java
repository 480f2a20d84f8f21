package app.di;

import storage.LocalStore;
import storage.LocalStoreImpl;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvideLocalStoreFactory implements c_2<LocalStore> {
  private final a_2<LocalStoreImpl> provider;

  public ProvideLocalStoreFactory(a_2<LocalStoreImpl> provider) {
    this.provider = provider;
  }

  public static ProvideLocalStoreFactory create(a_2<LocalStoreImpl> provider) {
    return new ProvideLocalStoreFactory(provider);
  }

  public static LocalStore provide(LocalStoreImpl localStoreImpl) {
    return e_2.e(DensityUtil.provideLocalStore(localStoreImpl));
  }

  @Override
  public LocalStore get() {
    return provide(provider.get());
  }
}
