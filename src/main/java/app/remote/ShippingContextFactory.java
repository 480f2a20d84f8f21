package app.remote;

import app.contracts.BranchRepository;
import app.contracts.DeviceInfo;
import app.contracts.LoginStore;
import app.contracts.PreferenceStore;
import app.contracts.SecureStorage;
import app.shop.CompanyCheck;
import app.shop.TrackingNameMapper;

import ve.c_2;

import xg.a_2;

/**
 * Builds a new AuthService on each get() from thirteen providers.
 */
public final class ShippingContextFactory implements c_2<AuthService> {
    private final a_2<ApiClient> clientProvider;
    private final a_2<OrderDownloadBinding> addressServiceProvider;
    private final a_2<SecureStorage> preferencesProvider;
    private final a_2<PreferenceStore> sessionProvider;
    private final a_2<BranchRepository> settingsProvider;
    private final a_2<LoginStore> configProvider;
    private final a_2<RemoteConfigRepository> subscriptionProvider;
    private final a_2<CartServiceImpl> locationProvider;
    private final a_2<TrackingNameMapper> wiperProvider;
    private final a_2<CompanyCheck> quotationProvider;
    private final a_2<QuotationApi> profilePictureProvider;
    private final a_2<ApprovalService> resolverProvider;
    private final a_2<DeviceInfo> timerProvider;

    /**
     * Providers are bound by position, not by name. The thirteen parameters must stay in the same
     * order as the AuthService constructor arguments in newInstance.
     */
    public ShippingContextFactory(a_2<ApiClient> apiClientProvider,
                                  a_2<OrderDownloadBinding> vendorRepositoryProvider,
                                  a_2<SecureStorage> preferenceRepositoryProvider,
                                  a_2<PreferenceStore> apiServiceProvider,
                                  a_2<BranchRepository> preferenceStoreProvider,
                                  a_2<LoginStore> deviceInfoProvider,
                                  a_2<RemoteConfigRepository> configProvider, a_2<CartServiceImpl> apiClientProvider2, a_2<TrackingNameMapper> shippingServiceProvider, a_2<CompanyCheck> deliveryAddressRepositoryProvider, a_2<QuotationApi> vendorRepositoryProvider2, a_2<ApprovalService> timerRepositoryProvider, a_2<DeviceInfo> analyticsServiceProvider) {
        this.clientProvider = apiClientProvider;
        this.addressServiceProvider = vendorRepositoryProvider;
        this.preferencesProvider = preferenceRepositoryProvider;
        this.sessionProvider = apiServiceProvider;
        this.settingsProvider = preferenceStoreProvider;
        // The LoginStore provider lands in the field named configProvider.
        this.configProvider = deviceInfoProvider;
        // The parameter named configProvider, a RemoteConfigRepository provider, is stored in
        // subscriptionProvider.
        this.subscriptionProvider = configProvider;
        this.locationProvider = apiClientProvider2;
        this.wiperProvider = shippingServiceProvider;
        this.quotationProvider = deliveryAddressRepositoryProvider;
        this.profilePictureProvider = vendorRepositoryProvider2;
        this.resolverProvider = timerRepositoryProvider;
        this.timerProvider = analyticsServiceProvider;
    }

    public static ShippingContextFactory create(a_2<ApiClient> apiClientProvider,
                                                a_2<OrderDownloadBinding> vendorRepositoryProvider,
                                                a_2<SecureStorage> preferenceRepositoryProvider,
                                                a_2<PreferenceStore> apiServiceProvider,
                                                a_2<BranchRepository> preferenceStoreProvider,
                                                a_2<LoginStore> deviceInfoProvider,
                                                a_2<RemoteConfigRepository> configProvider, a_2<CartServiceImpl> apiClientProvider2, a_2<TrackingNameMapper> shippingServiceProvider, a_2<CompanyCheck> deliveryAddressRepositoryProvider, a_2<QuotationApi> vendorRepositoryProvider2, a_2<ApprovalService> timerRepositoryProvider, a_2<DeviceInfo> analyticsServiceProvider) {
        return new ShippingContextFactory(apiClientProvider, vendorRepositoryProvider, preferenceRepositoryProvider, apiServiceProvider, preferenceStoreProvider, deviceInfoProvider, configProvider, apiClientProvider2, shippingServiceProvider, deliveryAddressRepositoryProvider, vendorRepositoryProvider2, timerRepositoryProvider, analyticsServiceProvider);
    }

    public static AuthService newInstance(ApiClient apiClient,
                                          OrderDownloadBinding vendorRepository,
                                          SecureStorage preferenceRepository,
                                          PreferenceStore apiService,
                                          BranchRepository preferenceStore,
                                          LoginStore deviceInfo,
                                          RemoteConfigRepository config,
                                          CartServiceImpl shippingService, TrackingNameMapper deliveryAddressRepository, CompanyCheck vendorRepository1, QuotationApi timerRepository, ApprovalService analyticsService, DeviceInfo configRepository) {
        // The argument order here is the contract with the AuthService constructor. Reordering
        // parameters of the same type would still compile but wire the wrong dependency.
        return new AuthService(
                apiClient,
                vendorRepository,
                preferenceRepository,
                apiService,
                preferenceStore,
                deviceInfo,
                config,
                shippingService, deliveryAddressRepository, vendorRepository1, timerRepository, analyticsService, configRepository
        );
    }

    @Override
    public AuthService get() {
        // Calls every provider's get() once, in constructor order, and passes the results straight
        // to newInstance.
        return newInstance(
                clientProvider.get(),
                addressServiceProvider.get(),
                preferencesProvider.get(),
                sessionProvider.get(),
                settingsProvider.get(),
                configProvider.get(),
                subscriptionProvider.get(),
                locationProvider.get(), wiperProvider.get(), quotationProvider.get(), profilePictureProvider.get(), resolverProvider.get(), timerProvider.get()
        );
    }
}
