package app.remote;

/**
 * Provider that creates a new OrderTemplateServiceImpl per get() call.
 */
public final class OrderTemplateServiceFactory implements di.Provider<OrderTemplateServiceImpl> {
    private final inject.DependencyProvider<ApiClient> clientProvider;

    public OrderTemplateServiceFactory(inject.DependencyProvider<ApiClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static OrderTemplateServiceFactory create(inject.DependencyProvider<ApiClient> clientProvider) {
        return new OrderTemplateServiceFactory(clientProvider);
    }

    public static OrderTemplateServiceImpl newInstance(ApiClient client) {
        return new OrderTemplateServiceImpl(client);
    }

    @Override
    public OrderTemplateServiceImpl get() {
        // The client is looked up on each call, not cached in the factory.
        return newInstance(clientProvider.get());
    }
}
