/*
 * Dagger factory that builds the app.contracts LocationProvider from a GeocoderLocator resolved
 * per get() and passed to AppModule.provideLocationProvider.
 */
package app.di;

import app.analytics.GeocoderLocator;
import app.contracts.LocationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideLocationProviderFactory implements Factory<LocationProvider> {
  private final Provider<GeocoderLocator> provider;

  public ProvideLocationProviderFactory(Provider<GeocoderLocator> provider) {
    this.provider = provider;
  }

  /**
   * Stores the provider without resolving it.
   */
  public static ProvideLocationProviderFactory create(Provider<GeocoderLocator> provider) {
    return new ProvideLocationProviderFactory(provider);
  }

  /**
   * Direct entry with a locator in hand; a null from the module method throws
   * NullPointerException.
   */
  public static LocationProvider provide(GeocoderLocator geocoderLocator) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLocationProvider(geocoderLocator));
  }

  @Override
  public LocationProvider get() {
    return provide(provider.get());
  }
}
