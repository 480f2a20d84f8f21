package app.di;

import app.remote.DeliveryAddressRepository;
import app.remote.ShippingAddressService;
import ve.c_2;
import ve.e_2;

public final class ProvideDeliveryAddressRepositoryFactory implements c_2<DeliveryAddressRepository> {
  public static DeliveryAddressRepository create(ShippingAddressService shippingAddressService) {
    return e_2.e(DensityUtil.provideDeliveryAddressRepository(shippingAddressService));
  }
}
