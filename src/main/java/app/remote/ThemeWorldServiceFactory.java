/*
 * Dagger factory that creates a new ShopWorldsService on each get(), taking the ApiClient from the
 * injected provider each time.
 */
package app.remote;

public final class ThemeWorldServiceFactory implements dagger.internal.Factory<ShopWorldsService> {

    private final javax.inject.Provider<ApiClient> clientProvider;

    public ThemeWorldServiceFactory(javax.inject.Provider<ApiClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static ThemeWorldServiceFactory create(javax.inject.Provider<ApiClient> clientProvider) {
        return new ThemeWorldServiceFactory(clientProvider);
    }

    /**
     * Static entry point that builds the service from a client already at hand.
     */
    public static ShopWorldsService newInstance(ApiClient client) {
        return new ShopWorldsService(client);
    }

    @Override
    public ShopWorldsService get() {
        return newInstance(clientProvider.get());
    }
}
