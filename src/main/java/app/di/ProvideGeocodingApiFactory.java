/*
 * Dagger factory for GeocodingApi: get takes a GeocodingService from its provider and hands it to
 * AppModule.provideGeocodingApi. Unlike in the sibling factories, the static create here returns
 * the GeocodingApi itself, not a factory. A null module result throws NullPointerException.
 */
package app.di;

import app.remote.GeocodingService;
import app.remote.GeocodingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;
import javax.inject.Provider;

public final class ProvideGeocodingApiFactory implements Factory<GeocodingApi> {
  private final Provider<GeocodingService> geocodingServiceProvider;

  public ProvideGeocodingApiFactory(Provider<GeocodingService> geocodingServiceProvider) {
    this.geocodingServiceProvider = geocodingServiceProvider;
  }

  @Override
  public GeocodingApi get() {
    return create(geocodingServiceProvider.get());
  }
  public static GeocodingApi create(GeocodingService geocodingService) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideGeocodingApi(geocodingService));
  }
}
