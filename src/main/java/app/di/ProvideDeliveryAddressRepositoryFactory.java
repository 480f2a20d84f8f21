/*
 * Dagger factory that builds DeliveryAddressRepository from a ShippingAddressService, resolving
 * the service from its provider and passing it to AppModule.provideDeliveryAddressRepository.
 */
package app.di;

import app.remote.DeliveryAddressRepository;
import app.remote.ShippingAddressService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideDeliveryAddressRepositoryFactory implements Factory<DeliveryAddressRepository> {
  private final Provider<ShippingAddressService> shippingAddressServiceProvider;

  public ProvideDeliveryAddressRepositoryFactory(
      Provider<ShippingAddressService> shippingAddressServiceProvider) {
    this.shippingAddressServiceProvider = shippingAddressServiceProvider;
  }

  @Override
  public DeliveryAddressRepository get() {
    // The provider is queried anew per call; whether the same service comes back depends on its
    // scope.
    return create(shippingAddressServiceProvider.get());
  }
  /**
   * Returns the repository, not a factory; a null module result throws NullPointerException.
   */
  public static DeliveryAddressRepository create(ShippingAddressService shippingAddressService) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeliveryAddressRepository(shippingAddressService));
  }
}
