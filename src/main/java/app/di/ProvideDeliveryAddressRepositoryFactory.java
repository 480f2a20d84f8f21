package app.di;

import app.remote.DeliveryAddressRepository;
import app.remote.ShippingAddressService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideDeliveryAddressRepositoryFactory implements Factory<DeliveryAddressRepository> {
  public static DeliveryAddressRepository create(ShippingAddressService shippingAddressService) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeliveryAddressRepository(shippingAddressService));
  }
}
