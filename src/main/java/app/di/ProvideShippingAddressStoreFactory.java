package app.di;

import app.analytics.ShippingAddressDao;
import app.contracts.ShippingAddressStore;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvideShippingAddressStoreFactory implements c_2<ShippingAddressStore> {
  private final a_2<ShippingAddressDao> provider;

  public ProvideShippingAddressStoreFactory(a_2<ShippingAddressDao> provider) {
    this.provider = provider;
  }

  public static ProvideShippingAddressStoreFactory create(a_2<ShippingAddressDao> provider) {
    return new ProvideShippingAddressStoreFactory(provider);
  }

  public static ShippingAddressStore provide(ShippingAddressDao shippingAddressDao) {
    return e_2.e(DensityUtil.provideShippingAddressStore(shippingAddressDao));
  }

  @Override
  public ShippingAddressStore get() {
    return provide(provider.get());
  }
}
