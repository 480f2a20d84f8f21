package app.di;

import app.remote.GeocodingService;
import app.remote.GeocodingService2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideGeocodingService2Factory implements Factory<GeocodingService2> {
  public static GeocodingService2 create(GeocodingService geocodingService) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideGeocodingApi(geocodingService));
  }
}
