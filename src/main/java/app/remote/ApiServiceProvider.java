package app.remote;

import app.contracts.SecureStorage;

import ve.Provider;

import xg.DependencyProvider;

/**
 * Supplies a new SearchServiceImpl on every get(); client and storage are fetched from their
 * providers on each call, not held.
 */
public final class ApiServiceProvider implements Provider<SearchServiceImpl> {

  private final DependencyProvider<ApiClient> clientProvider;

  private final DependencyProvider<SecureStorage> configProvider;

  public ApiServiceProvider(DependencyProvider<ApiClient> clientProvider,
                            DependencyProvider<SecureStorage> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  public static ApiServiceProvider create(DependencyProvider<ApiClient> clientProvider,
                                          DependencyProvider<SecureStorage> configProvider) {

    return new ApiServiceProvider(clientProvider, configProvider);
  }

  /**
   * Static so the service can be built directly from instances without a provider.
   */
  public static SearchServiceImpl provide(ApiClient client, SecureStorage config) {
    return new SearchServiceImpl(client, config);
  }

  @Override
  public SearchServiceImpl get() {
    return provide(clientProvider.get(), configProvider.get());
  }
}
