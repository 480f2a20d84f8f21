package app.remote;

import ve.Provider;

import xg.DependencyProvider;

public final class WalletPassServiceProvider implements Provider<WalletPassService> {

  private final DependencyProvider<ApiClient> clientProvider;

  public WalletPassServiceProvider(DependencyProvider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static WalletPassServiceProvider create(DependencyProvider<ApiClient> clientProvider) {
    return new WalletPassServiceProvider(clientProvider);
  }

  public static WalletPassService provide(ApiClient client) {
    return new WalletPassService(client);
  }

  @Override
  public WalletPassService get() {
    return provide(clientProvider.get());
  }
}
