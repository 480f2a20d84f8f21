package app.remote;

import app.contracts.CartRepository;
import app.contracts.DeviceInfo;
import app.contracts.SecureStorage;
import app.mapping.CartMapper;
import app.mapping.CartMapper2;

import ve.c_2;

import xg.a_2;

/**
 * Builds a new CartServiceImpl on every get(), drawing from eight providers.
 */
public final class QuotationServiceFactory implements c_2<CartServiceImpl> {
    private final a_2<CartRepository> quotationProvider;
    private final a_2<OrderDownloadBinding> addressProvider;
    private final a_2<SecureStorage> sessionProvider;
    private final a_2<ApiClient> clientProvider;
    private final a_2<CartMapper> settingsProvider;
    private final a_2<CartMapper2> locationProvider;
    private final a_2<RecommendationService> timerProvider;
    private final a_2<DeviceInfo> configProvider;

    /**
     * Parameters are bound by position, not name. Several field names do not describe their types,
     * so keep this order aligned with the CartServiceImpl constructor.
     */
    public QuotationServiceFactory(a_2<CartRepository> orderRepositoryProvider,
                                   a_2<OrderDownloadBinding> quotationAddressProvider,
                                   a_2<SecureStorage> quotationPreferenceProvider,
                                   a_2<ApiClient> apiClientProvider,
                                   a_2<CartMapper> cartMapperProvider,
                                   a_2<CartMapper2> cartMapper2Provider, a_2<RecommendationService> analyticsServiceProvider, a_2<DeviceInfo> deliveryAddressRepositoryProvider) {
        this.quotationProvider = orderRepositoryProvider;
        this.addressProvider = quotationAddressProvider;
        this.sessionProvider = quotationPreferenceProvider;
        this.clientProvider = apiClientProvider;
        this.settingsProvider = cartMapperProvider;
        this.locationProvider = cartMapper2Provider;
        // The RecommendationService provider is stored in timerProvider.
        this.timerProvider = analyticsServiceProvider;
        // The DeviceInfo provider is stored in configProvider.
        this.configProvider = deliveryAddressRepositoryProvider;
    }

    public static QuotationServiceFactory create(a_2<CartRepository> orderRepositoryProvider,
                                                 a_2<OrderDownloadBinding> quotationAddressProvider,
                                                 a_2<SecureStorage> quotationPreferenceProvider,
                                                 a_2<ApiClient> apiClientProvider,
                                                 a_2<CartMapper> cartMapperProvider,
                                                 a_2<CartMapper2> cartMapper2Provider, a_2<RecommendationService> analyticsServiceProvider, a_2<DeviceInfo> deliveryAddressRepositoryProvider) {
        return new QuotationServiceFactory(orderRepositoryProvider, quotationAddressProvider, quotationPreferenceProvider, apiClientProvider, cartMapperProvider, cartMapper2Provider, analyticsServiceProvider, deliveryAddressRepositoryProvider);
    }

    public static CartServiceImpl newInstance(CartRepository orderRepository,
                                              OrderDownloadBinding quotationAddress,
                                              SecureStorage quotationPreference,
                                              ApiClient apiClient,
                                              CartMapper cartMapperRepository,
                                              CartMapper2 cartMapper2Repository, RecommendationService analyticsService, DeviceInfo deliveryAddressRepository) {
        // The argument order is the contract with the CartServiceImpl constructor. The two mapper
        // types and the provider order must line up exactly.
        return new CartServiceImpl(orderRepository, quotationAddress, quotationPreference, apiClient, cartMapperRepository, cartMapper2Repository, analyticsService, deliveryAddressRepository);
    }

    @Override
    public CartServiceImpl get() {
        // Each provider's get() is called once, in constructor order, and nothing is cached
        // between calls.
        return newInstance(quotationProvider.get(), addressProvider.get(), sessionProvider.get(), clientProvider.get(), settingsProvider.get(), locationProvider.get(), timerProvider.get(), configProvider.get());
    }
}
