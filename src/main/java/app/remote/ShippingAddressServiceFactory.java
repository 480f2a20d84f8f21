/*
 * Dagger factory for ShippingAddressService. It keeps one Provider per constructor dependency, and
 * get draws a value from each one and passes them to newInstance, which calls the constructor.
 * create only wraps the five providers.
 */
package app.remote;

import app.contracts.SecureStorage;
import app.contracts.ShippingAddressStore;
import app.mapping.LoginShippingAddressMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingAddressServiceFactory implements Factory<ShippingAddressService> {
    /**
     * Supplies the ShippingAddressStore, which the service uses as its local address storage.
     */
    private final Provider<ShippingAddressStore> contextProvider;
    /**
     * Supplies the AuthService, which the service keeps as its session.
     */
    private final Provider<AuthService> sessionProvider;
    private final Provider<ApiClient> clientProvider;
    /**
     * Supplies the SecureStorage that holds the selection key and the copied address fields.
     */
    private final Provider<SecureStorage> preferencesProvider;
    /**
     * Supplies the mapper that turns a login response into the default address.
     */
    private final Provider<LoginShippingAddressMapper> resolverProvider;

    public ShippingAddressServiceFactory(Provider<ShippingAddressStore> form2ContextProvider,
                                         Provider<AuthService> contextRepositoryProvider,
                                         Provider<ApiClient> apiClientProvider,
                                         Provider<SecureStorage> preferenceRepositoryProvider,
                                         Provider<LoginShippingAddressMapper> addressResolverProvider) {
        this.contextProvider = form2ContextProvider;
        this.sessionProvider = contextRepositoryProvider;
        this.clientProvider = apiClientProvider;
        this.preferencesProvider = preferenceRepositoryProvider;
        this.resolverProvider = addressResolverProvider;
    }

    public static ShippingAddressServiceFactory create(Provider<ShippingAddressStore> form2ContextProvider,
                                                       Provider<AuthService> contextRepositoryProvider,
                                                       Provider<ApiClient> apiClientProvider,
                                                       Provider<SecureStorage> preferenceRepositoryProvider,
                                                       Provider<LoginShippingAddressMapper> addressResolverProvider) {
        return new ShippingAddressServiceFactory(form2ContextProvider, contextRepositoryProvider, apiClientProvider, preferenceRepositoryProvider, addressResolverProvider);
    }

    public static ShippingAddressService newInstance(ShippingAddressStore form2Context,
                                                     AuthService contextRepository,
                                                     ApiClient apiClient,
                                                     SecureStorage preferenceRepository,
                                                     LoginShippingAddressMapper addressResolver) {
        // Argument order follows the constructor: store, session, client, preferences, mapper.
        return new ShippingAddressService(form2Context, contextRepository, apiClient, preferenceRepository, addressResolver);
    }

    @Override
    public ShippingAddressService get() {
        // Nothing is cached here; each call draws from every provider and builds a new service, so
        // any sharing depends on the providers.
        return newInstance(contextProvider.get(), sessionProvider.get(), clientProvider.get(), preferencesProvider.get(), resolverProvider.get());
    }
}
