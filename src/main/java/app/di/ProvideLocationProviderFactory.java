package app.di;

import app.analytics.GeocoderLocator;
import app.contracts.LocationProvider;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvideLocationProviderFactory implements c_2<LocationProvider> {
  private final a_2<GeocoderLocator> provider;

  public ProvideLocationProviderFactory(a_2<GeocoderLocator> provider) {
    this.provider = provider;
  }

  public static ProvideLocationProviderFactory create(a_2<GeocoderLocator> provider) {
    return new ProvideLocationProviderFactory(provider);
  }

  public static LocationProvider provide(GeocoderLocator geocoderLocator) {
    return e_2.e(DensityUtil.provideLocationProvider(geocoderLocator));
  }

  @Override
  public LocationProvider get() {
    return provide(provider.get());
  }
}
