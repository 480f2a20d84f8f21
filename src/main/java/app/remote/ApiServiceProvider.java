/*
 * Dagger factory that builds a SearchServiceImpl from an ApiClient and a SecureStorage taken from
 * its two providers.
 */
package app.remote;

import app.contracts.SecureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceProvider implements Factory<SearchServiceImpl> {

  private final Provider<ApiClient> clientProvider;

  private final Provider<SecureStorage> configProvider;

  public ApiServiceProvider(Provider<ApiClient> clientProvider,
                            Provider<SecureStorage> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  public static ApiServiceProvider create(Provider<ApiClient> clientProvider,
                                          Provider<SecureStorage> configProvider) {

    return new ApiServiceProvider(clientProvider, configProvider);
  }

  /**
   * Shared by get() and callable directly; each call constructs a new instance, with no caching in
   * this class.
   */
  public static SearchServiceImpl provide(ApiClient client, SecureStorage config) {
    return new SearchServiceImpl(client, config);
  }

  @Override
  public SearchServiceImpl get() {
    // Both providers are queried again on every call.
    return provide(clientProvider.get(), configProvider.get());
  }
}
