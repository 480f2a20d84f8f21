package app.di;

import app.remote.GeocodingService;
import app.remote.GeocodingService2;
import ve.c_2;
import ve.e_2;

public final class ProvideGeocodingService2Factory implements c_2<GeocodingService2> {
  public static GeocodingService2 create(GeocodingService geocodingService) {
    return e_2.e(DensityUtil.provideGeocodingService2(geocodingService));
  }
}
