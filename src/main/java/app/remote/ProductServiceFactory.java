/*
 * Builds a new ProductServiceImpl from the ApiClient the provider returns on each get().
 * provideLoginService does the same from a ready client, and create only wraps a provider.
 */
package app.remote;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductServiceFactory implements Factory<ProductServiceImpl> {
    private final Provider<ApiClient> clientProvider;

    public ProductServiceFactory(Provider<ApiClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public ProductServiceImpl get() {
        return provideLoginService(this.clientProvider.get());
    }

    public static ProductServiceFactory create(Provider<ApiClient> clientProvider) {
        return new ProductServiceFactory(clientProvider);
    }

    public static ProductServiceImpl provideLoginService(ApiClient client) {
        return new ProductServiceImpl(client);
    }
}
