/*
 * Builds CartServiceImpl instances for Dagger from eight providers. The constructor or create
 * stores them, and each get() pulls one value from every provider and hands them to newInstance,
 * which calls the CartServiceImpl constructor. No instance is kept between calls, so whether
 * dependencies are shared depends only on what each provider returns. The argument order is the
 * same in the constructor, create, newInstance and get, so a change to it must be made in all four
 * places.
 */
package app.remote;

import app.contracts.CartRepository;
import app.contracts.DeviceInfo;
import app.contracts.SecureStorage;
import app.mapping.CartMapper;
import app.mapping.CartRowMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get() is the entry point a component calls. The class holds only
 * the eight final providers and has no other state.
 */
public final class CartServiceFactory implements Factory<CartServiceImpl> {
    /**
     * quotationProvider supplies the CartRepository. Down the list, settingsProvider and
     * locationProvider supply the two mappers, timerProvider the RecommendationService and
     * configProvider the DeviceInfo.
     */
    private final Provider<CartRepository> quotationProvider;
    private final Provider<ShoppingCartService> addressProvider;
    private final Provider<SecureStorage> sessionProvider;
    private final Provider<ApiClient> clientProvider;
    private final Provider<CartMapper> settingsProvider;
    private final Provider<CartRowMapper> locationProvider;
    private final Provider<RecommendationService> timerProvider;
    private final Provider<DeviceInfo> configProvider;

    public CartServiceFactory(Provider<CartRepository> orderRepositoryProvider,
                                   Provider<ShoppingCartService> quotationAddressProvider,
                                   Provider<SecureStorage> quotationPreferenceProvider,
                                   Provider<ApiClient> apiClientProvider,
                                   Provider<CartMapper> cartMapperProvider,
                                   Provider<CartRowMapper> cartMapper2Provider, Provider<RecommendationService> analyticsServiceProvider, Provider<DeviceInfo> deliveryAddressRepositoryProvider) {
        this.quotationProvider = orderRepositoryProvider;
        this.addressProvider = quotationAddressProvider;
        this.sessionProvider = quotationPreferenceProvider;
        this.clientProvider = apiClientProvider;
        this.settingsProvider = cartMapperProvider;
        this.locationProvider = cartMapper2Provider;
        this.timerProvider = analyticsServiceProvider;
        this.configProvider = deliveryAddressRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor with the same parameter order. It only wraps the
     * providers and resolves none of them.
     */
    public static CartServiceFactory create(Provider<CartRepository> orderRepositoryProvider,
                                                 Provider<ShoppingCartService> quotationAddressProvider,
                                                 Provider<SecureStorage> quotationPreferenceProvider,
                                                 Provider<ApiClient> apiClientProvider,
                                                 Provider<CartMapper> cartMapperProvider,
                                                 Provider<CartRowMapper> cartMapper2Provider, Provider<RecommendationService> analyticsServiceProvider, Provider<DeviceInfo> deliveryAddressRepositoryProvider) {
        return new CartServiceFactory(orderRepositoryProvider, quotationAddressProvider, quotationPreferenceProvider, apiClientProvider, cartMapperProvider, cartMapper2Provider, analyticsServiceProvider, deliveryAddressRepositoryProvider);
    }

    /**
     * Constructs CartServiceImpl directly from dependencies that are already resolved, without the
     * providers. get() routes through here, so both paths build the object the same way.
     */
    public static CartServiceImpl newInstance(CartRepository orderRepository,
                                              ShoppingCartService quotationAddress,
                                              SecureStorage quotationPreference,
                                              ApiClient apiClient,
                                              CartMapper cartMapperRepository,
                                              CartRowMapper cartMapper2Repository, RecommendationService analyticsService, DeviceInfo deliveryAddressRepository) {
        return new CartServiceImpl(orderRepository, quotationAddress, quotationPreference, apiClient, cartMapperRepository, cartMapper2Repository, analyticsService, deliveryAddressRepository);
    }

    @Override
    public CartServiceImpl get() {
        // Each call resolves all eight providers left to right and returns a fresh
        // CartServiceImpl. If any provider throws, no instance is made.
        return newInstance(quotationProvider.get(), addressProvider.get(), sessionProvider.get(), clientProvider.get(), settingsProvider.get(), locationProvider.get(), timerProvider.get(), configProvider.get());
    }
}
