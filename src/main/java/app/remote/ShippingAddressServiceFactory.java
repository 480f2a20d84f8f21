package app.remote;

import app.contracts.SecureStorage;
import app.contracts.ShippingAddressStore;
import app.mapping.LoginShippingAddressMapper;

import ve.c_2;

import xg.a_2;

/**
 * Builds a new ShippingAddressService on every get(), pulling a fresh value from each of its five
 * providers.
 */
public final class ShippingAddressServiceFactory implements c_2<ShippingAddressService> {
    private final a_2<ShippingAddressStore> contextProvider;
    private final a_2<AuthService> sessionProvider;
    private final a_2<ApiClient> clientProvider;
    private final a_2<SecureStorage> preferencesProvider;
    private final a_2<LoginShippingAddressMapper> resolverProvider;

    /**
     * The AuthService provider feeds the service's UserAccountService field, so AuthService must
     * stay assignable to UserAccountService.
     */
    public ShippingAddressServiceFactory(a_2<ShippingAddressStore> form2ContextProvider,
                                         a_2<AuthService> contextRepositoryProvider,
                                         a_2<ApiClient> apiClientProvider,
                                         a_2<SecureStorage> preferenceRepositoryProvider,
                                         a_2<LoginShippingAddressMapper> addressResolverProvider) {
        this.contextProvider = form2ContextProvider;
        this.sessionProvider = contextRepositoryProvider;
        this.clientProvider = apiClientProvider;
        this.preferencesProvider = preferenceRepositoryProvider;
        this.resolverProvider = addressResolverProvider;
    }

    public static ShippingAddressServiceFactory create(a_2<ShippingAddressStore> form2ContextProvider,
                                                       a_2<AuthService> contextRepositoryProvider,
                                                       a_2<ApiClient> apiClientProvider,
                                                       a_2<SecureStorage> preferenceRepositoryProvider,
                                                       a_2<LoginShippingAddressMapper> addressResolverProvider) {
        return new ShippingAddressServiceFactory(form2ContextProvider, contextRepositoryProvider, apiClientProvider, preferenceRepositoryProvider, addressResolverProvider);
    }

    public static ShippingAddressService newInstance(ShippingAddressStore form2Context,
                                                     AuthService contextRepository,
                                                     ApiClient apiClient,
                                                     SecureStorage preferenceRepository,
                                                     LoginShippingAddressMapper addressResolver) {
        // The argument order must match the ShippingAddressService constructor: store, session,
        // client, preferences, mapper.
        return new ShippingAddressService(form2Context, contextRepository, apiClient, preferenceRepository, addressResolver);
    }

    @Override
    public ShippingAddressService get() {
        // No instance is cached, so each call yields a separate service with its own dependencies
        // as returned by the providers.
        return newInstance(contextProvider.get(), sessionProvider.get(), clientProvider.get(), preferencesProvider.get(), resolverProvider.get());
    }
}
