package app.remote;

import contracts.LocationProvider;

import ve.c_2;
import xg.a_2;

/**
 * Creates a new GeocodingService on each get(), reading both providers every time.
 */
public final class GeocodingServiceFactory implements c_2<GeocodingService> {
  private final a_2<LocationProvider> locationProviderProvider;

  private final a_2<ApiClient> apiClientProvider;

  public GeocodingServiceFactory(a_2<LocationProvider> locationProviderProvider,
      a_2<ApiClient> apiClientProvider) {
    this.locationProviderProvider = locationProviderProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static GeocodingServiceFactory create(a_2<LocationProvider> locationProviderProvider,
      a_2<ApiClient> apiClientProvider) {
    return new GeocodingServiceFactory(locationProviderProvider, apiClientProvider);
  }

  public static GeocodingService newInstance(LocationProvider locationProvider, ApiClient apiClient) {
    return new GeocodingService(locationProvider, apiClient);
  }

  @Override
  public GeocodingService get() {
    // The argument order must match the constructor: location provider first, then the API client.
    return newInstance(locationProviderProvider.get(), apiClientProvider.get());
  }
}
