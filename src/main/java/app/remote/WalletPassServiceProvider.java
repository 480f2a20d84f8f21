/*
 * Dagger factory that creates a new WalletPassService with the ApiClient from its provider on
 * every get() call.
 */
package app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPassServiceProvider implements Factory<WalletPassService> {

  private final Provider<ApiClient> clientProvider;

  public WalletPassServiceProvider(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static WalletPassServiceProvider create(Provider<ApiClient> clientProvider) {
    return new WalletPassServiceProvider(clientProvider);
  }

  /**
   * Static construction path shared by get(); it adds no scoping or caching of its own.
   */
  public static WalletPassService provide(ApiClient client) {
    return new WalletPassService(client);
  }

  @Override
  public WalletPassService get() {
    return provide(clientProvider.get());
  }
}
