/*
 * Builds GeocodingService instances for dependency injection. get takes a LocationProvider and an
 * ApiClient from their providers on every call and passes them to newInstance, which calls the
 * constructor directly. The static create and newInstance methods serve callers that want a
 * factory or already hold both values.
 */
package app.remote;

import app.contracts.LocationProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeocodingServiceFactory implements Factory<GeocodingService> {
  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<ApiClient> apiClientProvider;

  public GeocodingServiceFactory(Provider<LocationProvider> locationProviderProvider,
      Provider<ApiClient> apiClientProvider) {
    this.locationProviderProvider = locationProviderProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static GeocodingServiceFactory create(Provider<LocationProvider> locationProviderProvider,
      Provider<ApiClient> apiClientProvider) {
    return new GeocodingServiceFactory(locationProviderProvider, apiClientProvider);
  }

  public static GeocodingService newInstance(LocationProvider locationProvider, ApiClient apiClient) {
    return new GeocodingService(locationProvider, apiClient);
  }

  @Override
  public GeocodingService get() {
    return newInstance(locationProviderProvider.get(), apiClientProvider.get());
  }
}
