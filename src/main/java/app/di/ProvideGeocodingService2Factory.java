package app.di;

import app.remote.GeocodingService;
import app.remote.GeocodingService2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;
import javax.inject.Provider;

public final class ProvideGeocodingService2Factory implements Factory<GeocodingService2> {
  private final Provider<GeocodingService> geocodingServiceProvider;

  public ProvideGeocodingService2Factory(Provider<GeocodingService> geocodingServiceProvider) {
    this.geocodingServiceProvider = geocodingServiceProvider;
  }

  @Override
  public GeocodingService2 get() {
    return create(geocodingServiceProvider.get());
  }
  public static GeocodingService2 create(GeocodingService geocodingService) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideGeocodingApi(geocodingService));
  }
}
