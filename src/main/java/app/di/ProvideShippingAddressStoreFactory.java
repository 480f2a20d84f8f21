/*
 * Dagger factory for ShippingAddressStore: get() draws a ShippingAddressDao from the stored
 * provider and passes it through AppModule.provideShippingAddressStore.
 */
package app.di;

import app.analytics.ShippingAddressDao;
import app.contracts.ShippingAddressStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideShippingAddressStoreFactory implements Factory<ShippingAddressStore> {
  private final Provider<ShippingAddressDao> provider;

  public ProvideShippingAddressStoreFactory(Provider<ShippingAddressDao> provider) {
    this.provider = provider;
  }

  /**
   * Only wraps the provider; no dao is resolved until get() is called.
   */
  public static ProvideShippingAddressStoreFactory create(Provider<ShippingAddressDao> provider) {
    return new ProvideShippingAddressStoreFactory(provider);
  }

  /**
   * Direct path for a dao in hand; Preconditions turns a null module result into
   * NullPointerException.
   */
  public static ShippingAddressStore provide(ShippingAddressDao shippingAddressDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideShippingAddressStore(shippingAddressDao));
  }

  @Override
  public ShippingAddressStore get() {
    return provide(provider.get());
  }
}
