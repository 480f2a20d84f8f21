/*
 * Turns thirteen injected providers into AuthService objects. The constructor and create only
 * store providers, and no dependency is resolved then. Resolution waits until get(), which reads
 * each field in constructor order and hands the values to newInstance. newInstance is the one
 * place that calls the AuthService constructor, so get() and direct callers share one argument
 * order. The factory keeps no instance between calls.
 */
package app.remote;

import app.contracts.BranchRepository;
import app.contracts.DeviceInfo;
import app.contracts.LoginStore;
import app.contracts.PreferenceStore;
import app.contracts.SecureStorage;
import app.shop.CompanyCheck;
import app.shop.TrackingNameMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AuthService on each get() from thirteen providers.
 */
public final class AuthServiceFactory implements Factory<AuthService> {
    /**
     * Field names do not describe the types they hold. Each field is paired with a constructor
     * parameter by position.
     */
    private final Provider<ApiClient> clientProvider;
    /**
     * Holds the ShoppingCartService provider.
     */
    private final Provider<ShoppingCartService> addressServiceProvider;
    /**
     * Holds the SecureStorage provider.
     */
    private final Provider<SecureStorage> preferencesProvider;
    /**
     * Holds the PreferenceStore provider.
     */
    private final Provider<PreferenceStore> sessionProvider;
    /**
     * Holds the BranchRepository provider.
     */
    private final Provider<BranchRepository> settingsProvider;
    private final Provider<LoginStore> configProvider;
    private final Provider<RemoteConfigRepository> subscriptionProvider;
    /**
     * Holds the CartServiceImpl provider, so building an AuthService also resolves a
     * CartServiceImpl through its own factory chain.
     */
    private final Provider<CartServiceImpl> locationProvider;
    /**
     * Holds the TrackingNameMapper provider.
     */
    private final Provider<TrackingNameMapper> wiperProvider;
    /**
     * Holds the CompanyCheck provider.
     */
    private final Provider<CompanyCheck> quotationProvider;
    /**
     * Holds the QuotationApi provider.
     */
    private final Provider<QuotationApi> profilePictureProvider;
    /**
     * Holds the ApprovalService provider.
     */
    private final Provider<ApprovalService> resolverProvider;
    /**
     * Holds the DeviceInfo provider.
     */
    private final Provider<DeviceInfo> timerProvider;

    /**
     * Providers are bound by position, not by name. The thirteen parameters must stay in the same
     * order as the AuthService constructor arguments in newInstance.
     */
    public AuthServiceFactory(Provider<ApiClient> apiClientProvider,
                                  Provider<ShoppingCartService> vendorRepositoryProvider,
                                  Provider<SecureStorage> preferenceRepositoryProvider,
                                  Provider<PreferenceStore> apiServiceProvider,
                                  Provider<BranchRepository> preferenceStoreProvider,
                                  Provider<LoginStore> deviceInfoProvider,
                                  Provider<RemoteConfigRepository> configProvider, Provider<CartServiceImpl> apiClientProvider2, Provider<TrackingNameMapper> shippingServiceProvider, Provider<CompanyCheck> deliveryAddressRepositoryProvider, Provider<QuotationApi> vendorRepositoryProvider2, Provider<ApprovalService> timerRepositoryProvider, Provider<DeviceInfo> analyticsServiceProvider) {
        // Parameter names do not match their types either. For example, preferenceStoreProvider
        // carries a BranchRepository and analyticsServiceProvider carries a DeviceInfo. Only
        // position decides which field receives which provider.
        this.clientProvider = apiClientProvider;
        this.addressServiceProvider = vendorRepositoryProvider;
        this.preferencesProvider = preferenceRepositoryProvider;
        // apiServiceProvider is the PreferenceStore provider, not an API service.
        this.sessionProvider = apiServiceProvider;
        this.settingsProvider = preferenceStoreProvider;
        // The LoginStore provider lands in the field named configProvider.
        this.configProvider = deviceInfoProvider;
        // The parameter named configProvider, a RemoteConfigRepository provider, is stored in
        // subscriptionProvider.
        this.subscriptionProvider = configProvider;
        // apiClientProvider2 is the CartServiceImpl provider, not a second ApiClient.
        this.locationProvider = apiClientProvider2;
        this.wiperProvider = shippingServiceProvider;
        this.quotationProvider = deliveryAddressRepositoryProvider;
        this.profilePictureProvider = vendorRepositoryProvider2;
        this.resolverProvider = timerRepositoryProvider;
        // The last parameter, a DeviceInfo provider, ends up in timerProvider and is passed as the
        // final AuthService argument.
        this.timerProvider = analyticsServiceProvider;
    }

    /**
     * A static entry point that builds the factory without calling any provider. Dependencies stay
     * unresolved until get() is invoked.
     */
    public static AuthServiceFactory create(Provider<ApiClient> apiClientProvider,
                                                Provider<ShoppingCartService> vendorRepositoryProvider,
                                                Provider<SecureStorage> preferenceRepositoryProvider,
                                                Provider<PreferenceStore> apiServiceProvider,
                                                Provider<BranchRepository> preferenceStoreProvider,
                                                Provider<LoginStore> deviceInfoProvider,
                                                Provider<RemoteConfigRepository> configProvider, Provider<CartServiceImpl> apiClientProvider2, Provider<TrackingNameMapper> shippingServiceProvider, Provider<CompanyCheck> deliveryAddressRepositoryProvider, Provider<QuotationApi> vendorRepositoryProvider2, Provider<ApprovalService> timerRepositoryProvider, Provider<DeviceInfo> analyticsServiceProvider) {
        // Forwards all thirteen providers unchanged, in the constructor's parameter order.
        return new AuthServiceFactory(apiClientProvider, vendorRepositoryProvider, preferenceRepositoryProvider, apiServiceProvider, preferenceStoreProvider, deviceInfoProvider, configProvider, apiClientProvider2, shippingServiceProvider, deliveryAddressRepositoryProvider, vendorRepositoryProvider2, timerRepositoryProvider, analyticsServiceProvider);
    }

    /**
     * Takes already resolved values, so an AuthService can be built without providers. Here too
     * the names follow a different scheme from the types: configRepository is the DeviceInfo and
     * vendorRepository1 is the CompanyCheck.
     */
    public static AuthService newInstance(ApiClient apiClient,
                                          ShoppingCartService vendorRepository,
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

    /**
     * Whether two AuthService objects share a dependency depends on what each provider returns.
     * This method adds no caching, so every call asks all thirteen providers again.
     */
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
