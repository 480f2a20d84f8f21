/*
 * Builds WeatherServiceImpl instances for dependency injection from a LocationProvider and an
 * ApiClient, taking each from its provider on every get call. The static newInstance skips the
 * providers for callers that already hold both values.
 */
package app.remote;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<WeatherServiceImpl> {
  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<ApiClient> apiClientProvider;

  public ServiceFactory(Provider<LocationProvider> locationProviderProvider,
      Provider<ApiClient> apiClientProvider) {
    this.locationProviderProvider = locationProviderProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static ServiceFactory create(Provider<LocationProvider> locationProviderProvider,
      Provider<ApiClient> apiClientProvider) {
    return new ServiceFactory(locationProviderProvider, apiClientProvider);
  }

  public static WeatherServiceImpl newInstance(LocationProvider locationProvider, ApiClient apiClient) {
    return new WeatherServiceImpl(locationProvider, apiClient);
  }

  @Override
  public WeatherServiceImpl get() {
    return newInstance(locationProviderProvider.get(), apiClientProvider.get());
  }
}
