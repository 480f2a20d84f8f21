package app.remote;

import ve.c_2;
import xg.a_2;

/**
 * Builds a new WeatherServiceImpl on every get(), reading both providers each time, so no instance
 * is shared from here.
 */
public final class ServiceFactory implements c_2<WeatherServiceImpl> {
  private final a_2<LocationProvider> locationProviderProvider;

  private final a_2<ApiClient> apiClientProvider;

  public ServiceFactory(a_2<LocationProvider> locationProviderProvider,
      a_2<ApiClient> apiClientProvider) {
    this.locationProviderProvider = locationProviderProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static ServiceFactory create(a_2<LocationProvider> locationProviderProvider,
      a_2<ApiClient> apiClientProvider) {
    return new ServiceFactory(locationProviderProvider, apiClientProvider);
  }

  public static WeatherServiceImpl newInstance(LocationProvider locationProvider, ApiClient apiClient) {
    return new WeatherServiceImpl(locationProvider, apiClient);
  }

  @Override
  public WeatherServiceImpl get() {
    // The argument order must match the constructor: location provider first, then the API client.
    return newInstance(locationProviderProvider.get(), apiClientProvider.get());
  }
}
