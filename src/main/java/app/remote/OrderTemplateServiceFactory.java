/*
 * Dagger factory that builds an OrderTemplateServiceImpl from an ApiClient provider; each get()
 * call asks the provider for a client and returns a new service instance.
 */
package app.remote;

public final class OrderTemplateServiceFactory implements dagger.internal.Factory<OrderTemplateServiceImpl> {
    private final javax.inject.Provider<ApiClient> clientProvider;

    public OrderTemplateServiceFactory(javax.inject.Provider<ApiClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static OrderTemplateServiceFactory create(javax.inject.Provider<ApiClient> clientProvider) {
        return new OrderTemplateServiceFactory(clientProvider);
    }

    /**
     * Builds the service directly from a client already at hand, without going through a provider.
     */
    public static OrderTemplateServiceImpl newInstance(ApiClient client) {
        return new OrderTemplateServiceImpl(client);
    }

    @Override
    public OrderTemplateServiceImpl get() {
        return newInstance(clientProvider.get());
    }
}
