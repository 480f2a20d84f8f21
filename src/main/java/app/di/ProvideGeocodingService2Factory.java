package app.di;

import app.remote.GeocodingService;
import app.remote.GeocodingService2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGeocodingService2Factory implements Factory<GeocodingService2> {
  public static GeocodingService2 create(GeocodingService geocodingService) {
    return Preconditions.checkNotNullFromProvides(DensityUtil.provideGeocodingService2(geocodingService));
  }
}
