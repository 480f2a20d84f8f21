/*
 * Dagger module for application-wide bindings. Most methods map an interface the app requests to
 * one concrete class by returning the injected implementation unchanged. Dagger constructs that
 * implementation and its dependencies, and callers see only the interface. A few methods build
 * values instead: the current Activity and its ActivityResultRegistry, the FirebaseAnalytics
 * instance, and the AppDatabase, which is the only singleton here. Some classes back more than one
 * interface, such as TrackingCoordinator and SharedPrefsStore.
 */
package di;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsTracker;
import analytics.AndroidDialogPresenter;
import analytics.AndroidNavigationHelper;
import analytics.AndroidPlatformHelper;
import analytics.AndroidResourceProvider;
import analytics.AndroidSystemService;
import app.analytics.CountlyTracker;
import app.analytics.CrashReporter;
import app.analytics.FirebaseAnalyticsTracker;
import app.analytics.GeocoderLocator;
import app.analytics.ImageEncoder;
import app.analytics.LastViewedDao;
import app.analytics.LocaleNames;

import app.analytics.LoginDao;

import app.analytics.PerformanceToggle;
import app.analytics.PermissionRequester;

import app.analytics.RemoteConfigService;
import app.analytics.RemoteConfigUpdater;
import app.analytics.RsaEncryptor;
import app.analytics.ShippingAddressDao;
import app.analytics.StyleResources;
import app.analytics.TrackingService;
import app.analytics.TrackingStatus;
import app.analytics.WebServiceClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welsaza.android.sylarix.wuerthapp.SylarixApplication;
import com.welsaza.android.sylarix.wuerthapp.platformspecific.NotificationServiceImpl;
import com.welsaza.android.sylarix.wuerthapp.views.SylarixActivity;
import app.contracts.BooleanCallback;
import contracts.PiwikTracker;
import contracts.DialogPresenter;
import contracts.FileService;
import contracts.ImageLoader;
import app.contracts.LastViewedStore;
import app.contracts.FacebookEventTracker;
import app.contracts.LocationPicker;
import app.contracts.LocationProvider;
import app.contracts.LoginStore;
import app.contracts.CountlyEventTracker;
import app.contracts.MqttClient;
import contracts.NavigationHelper;
import app.contracts.NotificationChannelManager;
import app.contracts.PermissionChecker;
import app.contracts.PermissionManager;
import contracts.PlatformHelper;
import app.contracts.PreferenceStore;
import app.contracts.RemoteApi;
import contracts.ResourceProvider;
import app.contracts.SecureStorage;
import app.contracts.ShortcutUpdater;
import app.contracts.ShippingAddressStore;
import app.contracts.SignatureGenerator;
import app.contracts.CrashlyticsLogger;
import app.contracts.StringTransformer;
import contracts.SystemService;
import app.contracts.ThemeColors;
import app.contracts.FirebaseEventTracker;
import app.contracts.ValueResolver;
import database.AppDatabase;
import dialogs.TranslationStore;
import platform.AndroidFileService;
import platform.AndroidImageLoader;
import app.sylarix.ui.SharedPrefsStore;
import app.remote.ApprovalOrdersServiceImpl;
import app.remote.ApprovalService;
import app.remote.AuthService;
import app.remote.BonusBookService;
import app.remote.BonusBookServiceImpl;
import app.remote.BranchService;
import app.remote.BranchServiceImpl;
import app.remote.BuyBoxService;
import app.remote.BuyBoxServiceImpl;
import app.remote.CartCouponService;
import app.remote.CartCouponServiceImpl;
import app.remote.CartService;
import app.remote.CartServiceImpl;
import app.remote.CategoryService;
import app.remote.CategoryServiceImpl;
import app.remote.CompetitionApi;
import app.remote.CompetitionApiImpl;
import app.remote.TimeServiceImpl;
import app.remote.ConfigProvider;
import app.remote.ContractService;
import app.remote.ContractServiceImpl;
import app.remote.ContractsTipService;
import app.remote.CostUnitsProvider;
import app.remote.CostUnitsService;
import app.remote.DashboardRepository;
import app.remote.DashboardSource;
import app.remote.DeliveryAddressRepository;
import app.remote.EncoreActionsApi;
import app.remote.EncoreActionsProvider;
import app.remote.FastEntryService;
import app.remote.FastEntryServiceImpl;
import app.remote.FavoritesRepository;
import app.remote.FavoritesService;
import app.remote.GdprRepository;
import app.remote.GdprRepositoryImpl;
import app.remote.GeocodingApi;
import app.remote.GeocodingService;
import app.remote.ImageService;
import app.remote.KeyValueSink;
import app.remote.LastViewedListener;
import app.remote.LastViewedRecorder;
import app.remote.LocationApi;
import app.remote.OpenTokenApi;
import app.remote.OpenTokenService;
import app.remote.OrderHistoryService;
import app.remote.OrderServiceImpl;
import app.remote.OrderTemplateService;
import app.remote.OrderTemplateServiceImpl;
import app.remote.ProductDataService;
import app.remote.ProductServiceImpl;
import app.remote.ProfilePictureApi;
import app.remote.ProfilePictureService;
import app.remote.QuotationApi;
import app.remote.QuotationApiImpl;
import app.remote.ReceiptService;
import app.remote.ReceiptServiceImpl;
import app.remote.RecommendationService;
import app.remote.RecommendationServiceImpl;
import app.remote.RemoteConfigRepository;
import app.remote.Resettable;
import app.remote.FendeMexService;
import app.remote.FendeMexServiceImpl;
import app.remote.SearchService;
import app.remote.SearchServiceImpl;
import app.remote.ShippingAddressService;
import app.remote.ShopWorldsService;
import app.remote.ShoppingCartService;
import app.remote.SubscriptionApi;
import app.remote.SubscriptionApiImpl;
import app.remote.SyncService;
import app.remote.TimeService;
import app.remote.TipService;
import app.remote.TrackingCoordinator;
import app.remote.TranslationRepository;
import app.remote.UserAccountService;
import app.remote.WalletPassService;
import app.remote.WeatherService;
import app.remote.WeatherServiceImpl;
import app.remote.WorldApi;
import app.shop.CartUpdateTracker;
import app.shop.CompetitionTracker;
import app.shop.MessageView;
import app.shop.OrderHistoryFilterHandler;
import app.shop.OrderHistoryFilterStore;
import app.shop.TranslationListener;
import shortcuts.ShortcutPublisher;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.contracts.BranchRepository;
import app.contracts.CartRepository;
import app.analytics.BranchDao;
import app.analytics.CartDao;
import app.remote.GlueService;
import app.remote.GlueServiceImpl;
import app.remote.TopsellerService;
import app.remote.TopsellerServiceImpl;
import app.remote.Analytics;
import app.contracts.DeviceInfo;
import app.analytics.DeviceInfoImpl;
import app.remote.WiperApi;
import app.remote.WiperRepository;
import app.contracts.ScannedProductStore;
import app.analytics.ScannedProductTable;
import app.remote.PollingApi;
import app.remote.TimeoutOperator;
import app.contracts.Preferences;
import app.remote.ShopOrderApi;
import app.remote.ShopOrderApiImpl;
import app.remote.PaymentService;
import app.remote.PaymentServiceImpl;
import app.contracts.FendeMexCartStore;
import app.analytics.FendeMexCartDao;
import app.shop.CompanySelectionContract;
import app.shop.CompanySelectionPresenter;
import app.contracts.EasyScanTracker;
import platform.FirebaseEasyScanTracker;
import app.contracts.LocationChecker;
import platform.AndroidLocationChecker;
import app.contracts.NetworkChecker;
import platform.AndroidNetworkChecker;

@Module
public class AppModule {
    // Falls back to a fresh activity when none is currently in front
    @Provides
    static Activity currentActivity() {
        // Unscoped, so every injection reads the current activity again. When none is in front,
        // each injection gets its own new SylarixActivity.
        return SylarixApplication.getCurrentActivity() == null ? new SylarixActivity() : SylarixApplication.getCurrentActivity();
    }

    @Provides
    static FirebaseAnalytics analytics(Context context) {
        // Delegates to FirebaseAnalytics.getInstance, which returns the library's shared instance.
        // The Context passed in is the one produced by the context binding below.
        return FirebaseAnalytics.getInstance(context);
    }

    /**
     * Precondition: the activity must be an AppCompatActivity, otherwise the cast throws
     * ClassCastException. The activity from currentActivity() satisfies this only if
     * SylarixActivity does.
     */
    @Provides
    static ActivityResultRegistry activityResultRegistry(Activity activity) {
        // The Activity comes from currentActivity, so the registry belongs to whichever activity
        // was in front at injection time, or to the fallback activity.
        return ((AppCompatActivity) activity).getActivityResultRegistry();
    }

    @Provides
    @Singleton
    static AppDatabase databaseProvider(Context context, CartUpdateTracker cartUpdateTracker) {
        // @Singleton makes this the one scoped binding in the module, so the component builds a
        // single AppDatabase around the injected CartUpdateTracker. AppDatabaseFactory delegates
        // to this method.
        return AppDatabase.create(context, cartUpdateTracker);
    }

    @Provides
    static ImageLoader provideImageLoader(AndroidImageLoader androidImageLoader) {
        // Returning the implementation unchanged means its scope, if any, decides whether
        // ImageLoader requesters share one loader; this method adds none.
        return androidImageLoader;
    }

    @Provides
    static FileService provideFileService(AndroidFileService androidFileService) {
        return androidFileService;
    }

    @Provides
    static TranslationListener provideTranslationListener(TranslationStore translationStore) {
        // Requests for TranslationListener receive the TranslationStore, so listeners and the
        // store are one object per injection of that class.
        return translationStore;
    }

    @Provides
    static OrderHistoryFilterHandler provideOrderHistoryFilterHandler(OrderHistoryFilterStore orderHistoryFilterStore) {
        // OrderHistoryFilterHandler is answered by the store class itself, so the handler and the
        // stored filters share whatever instance TranslationStore-style scoping of
        // OrderHistoryFilterStore provides.
        return orderHistoryFilterStore;
    }

    @Provides
    static PermissionManager providePermissionManager(PermissionRequester permissionRequester) {
        // PermissionManager calls go to PermissionRequester; swapping the implementation only
        // requires changing this parameter type.
        return permissionRequester;
    }

    @Provides
    static StringTransformer provideStringTransformer(ImageEncoder imageEncoder) {
        // StringTransformer is served by ImageEncoder, so string transforms requested anywhere run
        // through the image encoding class.
        return imageEncoder;
    }

    @Provides
    static SignatureGenerator provideSignatureGenerator(RsaEncryptor rsaEncryptor) {
        // SignatureGenerator is served by RsaEncryptor, returned exactly as Dagger built it.
        return rsaEncryptor;
    }

    @Provides
    static ThemeColors provideThemeColors(StyleResources styleResources) {
        return styleResources;
    }

    @Provides
    static PermissionChecker providePermissionChecker(TrackingStatus trackingStatus) {
        // PermissionChecker is served by TrackingStatus, so permission checks and tracking status
        // come from one implementation class.
        return trackingStatus;
    }

    @Provides
    static ShoppingCartService provideShoppingCartService(TrackingCoordinator trackingCoordinator) {
        // Served by TrackingCoordinator, the same class provideAnalytics returns for Analytics.
        // Both interfaces share one instance only if TrackingCoordinator is itself scoped.
        return trackingCoordinator;
    }

    @Provides
    static LocationPicker provideLocationPicker(app.analytics.LocationProvider locationPickerImpl) {
        // Written fully qualified because the simple name LocationProvider already refers to the
        // imported app.contracts.LocationProvider.
        return locationPickerImpl;
    }

    @Provides
    static WorldApi provideWorldApi(ShopWorldsService shopWorldsService) {
        // WorldApi is answered by ShopWorldsService rather than a class named after the interface.
        return shopWorldsService;
    }

    @Provides
    static ApprovalService provideApprovalService(ApprovalOrdersServiceImpl approvalOrdersServiceImpl) {
        return approvalOrdersServiceImpl;
    }

    @Provides
    static ContractService provideContractService(ContractServiceImpl contractServiceImpl) {
        return contractServiceImpl;
    }

    @Provides
    static BonusBookService provideBonusBookService(BonusBookServiceImpl bonusBookServiceImpl) {
        return bonusBookServiceImpl;
    }

    @Provides
    static BranchService provideBranchService(BranchServiceImpl branchServiceImpl) {
        // Remote branch access goes to BranchServiceImpl; the separate BranchRepository binding
        // further down resolves to BranchDao.
        return branchServiceImpl;
    }

    @Provides
    static BuyBoxService provideBuyBoxService(BuyBoxServiceImpl buyBoxServiceImpl) {
        return buyBoxServiceImpl;
    }

    @Provides
    static CartService provideCartService(CartServiceImpl cartServiceImpl) {
        // Remote cart calls go to CartServiceImpl, which is distinct from CartRepository, bound to
        // CartDao further down.
        return cartServiceImpl;
    }

    @Provides
    static CategoryService provideCategoryService(CategoryServiceImpl categoryServiceImpl) {
        return categoryServiceImpl;
    }

    @Provides
    static CompetitionApi provideCompetitionApi(CompetitionApiImpl competitionApiImpl) {
        return competitionApiImpl;
    }

    @Provides
    public static ConfigProvider provideConfigProvider(RemoteConfigRepository remoteConfigRepository) {
        // ConfigProvider reads are served by RemoteConfigRepository; KeyValueSink and Resettable
        // are bound to other remote-config classes below.
        return remoteConfigRepository;
    }

    @Provides
    static WeatherService provideWeatherService(WeatherServiceImpl weatherServiceImpl) {
        return weatherServiceImpl;
    }

    @Provides
    static UserAccountService provideUserAccountService(AuthService authService) {
        // UserAccountService is answered by AuthService.
        return authService;
    }

    @Provides
    static CostUnitsService provideCostUnitsService(CostUnitsProvider costUnitsProvider) {
        // CostUnitsServiceFactory routes its instance through this method.
        return costUnitsProvider;
    }

    @Provides
    static Resettable provideResettable(RemoteConfigUpdater remoteConfigUpdater) {
        // ResettableFactory routes its RemoteConfigUpdater through this method.
        return remoteConfigUpdater;
    }

    @Provides
    static CountlyEventTracker provideCountlyEventTracker(CountlyTracker countlyTracker) {
        return countlyTracker;
    }

    @Provides
    static ValueResolver provideValueResolver(LocaleNames localeNames) {
        // ValueResolver lookups are served by LocaleNames.
        return localeNames;
    }

    @Provides
    static CartCouponService provideCartCouponService(CartCouponServiceImpl cartCouponServiceImpl) {
        return cartCouponServiceImpl;
    }

    @Provides
    static CrashlyticsLogger provideCrashlyticsLogger(CrashReporter crashReporter) {
        // CrashlyticsLogger calls go to CrashReporter.
        return crashReporter;
    }

    @Provides
    static ImageService provideImageService(WalletPassService walletPassService) {
        // ImageService is answered by WalletPassService.
        return walletPassService;
    }

    @Provides
    static DashboardSource provideDashboardSource(DashboardRepository dashboardRepository) {
        return dashboardRepository;
    }

    @Provides
    static EncoreActionsApi provideEncoreActionsApi(EncoreActionsProvider encoreActionsProvider) {
        return encoreActionsProvider;
    }

    @Provides
    static FacebookEventTracker provideFacebookEventTracker(AnalyticsTracker analyticsTracker) {
        // FacebookEventTracker is answered by AnalyticsTracker; the Countly and Firebase trackers
        // have their own bindings.
        return analyticsTracker;
    }

    @Provides
    static FastEntryService provideFastEntryService(FastEntryServiceImpl fastEntryServiceImpl) {
        return fastEntryServiceImpl;
    }

    @Provides
    static FavoritesService provideFavoritesService(FavoritesRepository favoritesRepository) {
        return favoritesRepository;
    }

    @Provides
    static KeyValueSink provideKeyValueSink(RemoteConfigService remoteConfigService) {
        // KeyValueSink writes go to RemoteConfigService.
        return remoteConfigService;
    }

    @Provides
    static GeocodingApi provideGeocodingApi(GeocodingService geocodingService) {
        return geocodingService;
    }

    @Provides
    public static LocationProvider provideLocationProvider(GeocoderLocator geocoderLocator) {
        // This LocationProvider is the imported app.contracts type, served by GeocoderLocator. The
        // app.analytics and app.remote types of the same name are referenced by full name in other
        // methods.
        return geocoderLocator;
    }

    @Provides
    public static FirebaseEventTracker provideFirebaseEventTracker(FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
        return firebaseAnalyticsTracker;
    }

    @Provides
    static ReceiptService provideReceiptService(ReceiptServiceImpl receiptServiceImpl) {
        return receiptServiceImpl;
    }

    @Provides
    public static LastViewedStore provideLastViewedStore(LastViewedDao lastViewedDao) {
        return lastViewedDao;
    }

    @Provides
    static LastViewedListener provideLastViewedListener(LastViewedRecorder lastViewedRepository) {
        // LastViewedListener is served by LastViewedRecorder, while LastViewedStore is served by
        // LastViewedDao.
        return lastViewedRepository;
    }

    @Provides
    static LocationApi provideLocationApi(app.remote.LocationProvider locationService) {
        // Takes app.remote.LocationProvider by full name to keep it apart from the imported
        // app.contracts.LocationProvider.
        return locationService;
    }

    @Provides
    public static LoginStore provideLoginStore(LoginDao loginDao) {
        return loginDao;
    }

    @Provides
    static MqttClient provideMqttClient(app.analytics.MqttClient mqttClient) {
        // The parameter is app.analytics.MqttClient, written in full because the return type
        // MqttClient is the imported app.contracts interface.
        return mqttClient;
    }

    @Provides
    public static PiwikTracker provideCartView(TrackingService trackingService) {
        // Binds PiwikTracker to TrackingService. Dagger keys the binding on the return type, so
        // the method name has no effect on what it serves.
        return trackingService;
    }

    @Provides
    static NotificationChannelManager provideNotificationChannelManager(NotificationServiceImpl notificationServiceImpl) {
        // NotificationChannelManagerFactory routes its NotificationServiceImpl through this
        // method.
        return notificationServiceImpl;
    }

    @Provides
    static RemoteApi provideRemoteApi(WebServiceClient webServiceClient) {
        // RemoteApiFactory routes each WebServiceClient it obtains through this method.
        return webServiceClient;
    }

    @Provides
    static OpenTokenApi provideOpenTokenApi(OpenTokenService openTokenService) {
        // OpenTokenApiFactory routes its OpenTokenService through this method.
        return openTokenService;
    }

    @Provides
    static OrderHistoryService provideOrderHistoryService(OrderServiceImpl orderServiceImpl) {
        // OrderHistoryService is served by OrderServiceImpl.
        return orderServiceImpl;
    }

    @Provides
    static OrderTemplateService provideOrderTemplateService(OrderTemplateServiceImpl orderTemplateServiceImpl) {
        return orderTemplateServiceImpl;
    }

    @Provides
    static BooleanCallback provideBooleanCallback(PerformanceToggle performanceToggle) {
        // BooleanCallback is answered by PerformanceToggle.
        return performanceToggle;
    }

    @Provides
    static SecureStorage provideSecureStorage(SharedPrefsStore sharedPrefsStore) {
        // SecureStorage is answered by SharedPrefsStore.
        return sharedPrefsStore;
    }

    @Provides
    static GdprRepository provideGdprRepository(GdprRepositoryImpl gdprRepositoryImpl) {
        return gdprRepositoryImpl;
    }

    @Provides
    static ProductDataService provideProductDataService(ProductServiceImpl productServiceImpl) {
        // ProductDataService is served by ProductServiceImpl.
        return productServiceImpl;
    }

    @Provides
    static ProfilePictureApi provideProfilePictureApi(ProfilePictureService profilePictureService) {
        return profilePictureService;
    }

    @Provides
    static QuotationApi provideQuotationApi(QuotationApiImpl quotationApiImpl) {
        return quotationApiImpl;
    }

    @Provides
    static RecommendationService provideRecommendationService(RecommendationServiceImpl recommendationServiceImpl) {
        return recommendationServiceImpl;
    }

    @Provides
    static FendeMexService provideFendeMexService(FendeMexServiceImpl fendeMexServiceImpl) {
        return fendeMexServiceImpl;
    }

    @Provides
    static SearchService provideSearchService(SearchServiceImpl searchServiceImpl) {
        return searchServiceImpl;
    }

    @Provides
    public static PreferenceStore providePreferenceStore(app.analytics.PreferenceStore preferenceStore) {
        // The return type is the imported app.contracts.PreferenceStore; the parameter names the
        // app.analytics class of the same simple name in full.
        return preferenceStore;
    }

    @Provides
    static DeliveryAddressRepository provideDeliveryAddressRepository(ShippingAddressService shippingAddressService) {
        // DeliveryAddressRepository is served by ShippingAddressService, and ShippingAddressStore
        // by ShippingAddressDao.
        return shippingAddressService;
    }

    @Provides
    static SubscriptionApi provideSubscriptionApi(SubscriptionApiImpl subscriptionApiImpl) {
        return subscriptionApiImpl;
    }

    @Provides
    static TipService provideTipService(ContractsTipService contractsTipService) {
        // TipService is answered by ContractsTipService.
        return contractsTipService;
    }

    /**
     * TimeService is backed by TimeServiceImpl.
     */
    @Provides
    static TimeService provideTimeService(TimeServiceImpl timeServiceImpl) {
        return timeServiceImpl;
    }

    @Provides
    static SyncService provideSyncService(TranslationRepository translationRepository) {
        // SyncService is answered by TranslationRepository.
        return translationRepository;
    }

    @Provides
    static MessageView provideMessageView(CompetitionTracker competitionTracker) {
        // MessageView is answered by CompetitionTracker.
        return competitionTracker;
    }

    @Provides
    public static ShippingAddressStore provideShippingAddressStore(ShippingAddressDao shippingAddressDao) {
        return shippingAddressDao;
    }

    /**
     * ShortcutUpdater calls reach the ShortcutPublisher directly.
     */
    @Provides
    static ShortcutUpdater provideShortcutUpdater(ShortcutPublisher shortcutPublisher) {
        return shortcutPublisher;
    }

    @Provides
    static PlatformHelper providePlatformHelper(AndroidPlatformHelper androidPlatformHelper) {
        // The platform-facing contracts that follow each map to an Android-specific class in the
        // analytics package.
        return androidPlatformHelper;
    }

    @Provides
    static SystemService provideSystemService(AndroidSystemService androidSystemService) {
        return androidSystemService;
    }

    @Provides
    static ResourceProvider provideResourceProvider(AndroidResourceProvider androidResourceProvider) {
        return androidResourceProvider;
    }

    @Provides
    static DialogPresenter provideDialogPresenter(AndroidDialogPresenter androidDialogPresenter) {
        return androidDialogPresenter;
    }

    @Provides
    static NavigationHelper provideNavigationHelper(AndroidNavigationHelper androidNavigationHelper) {
        return androidNavigationHelper;
    }

    /**
     * The application is the Context that every binding receives.
     */
    @Provides
    static Context context(SylarixApplication application) {
        return application;
    }

    @Provides
    static AndroidInjector<Object> androidInjector(DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        // Exposes the DispatchingAndroidInjector as a plain AndroidInjector<Object>, which routes
        // each injection to the subcomponent factory registered for the target's class.
        return dispatchingAndroidInjector;
    }

    @Provides
    public static BranchRepository provideBranchRepository(BranchDao branchDao) {
        return branchDao;
    }

    @Provides
    public static CartRepository provideCartRepository(CartDao cartDao) {
        return cartDao;
    }

    @Provides
    static GlueService provideGlueService(GlueServiceImpl glueServiceImpl) {
        return glueServiceImpl;
    }

    @Provides
    static TopsellerService provideTopsellerService(TopsellerServiceImpl topsellerServiceImpl) {
        return topsellerServiceImpl;
    }

    /**
     * Analytics is the same TrackingCoordinator that serves ShoppingCartService.
     */
    @Provides
    static Analytics provideAnalytics(TrackingCoordinator trackingCoordinator) {
        return trackingCoordinator;
    }

    @Provides
    static DeviceInfo provideDeviceInfo(DeviceInfoImpl deviceInfoImpl) {
        return deviceInfoImpl;
    }

    @Provides
    static WiperApi provideWiperApi(WiperRepository wiperRepository) {
        return wiperRepository;
    }

    @Provides
    static ScannedProductStore provideScannedProductStore(ScannedProductTable scannedProductTable) {
        // ScannedProductStore is served by ScannedProductTable.
        return scannedProductTable;
    }

    @Provides
    static PollingApi providePollingApi(TimeoutOperator timeoutOperator) {
        // PollingApi is answered by TimeoutOperator.
        return timeoutOperator;
    }

    /**
     * Preferences and SecureStorage are both the SharedPrefsStore.
     */
    @Provides
    static Preferences providePreferences(SharedPrefsStore sharedPrefsStore) {
        return sharedPrefsStore;
    }

    @Provides
    static ShopOrderApi provideShopOrderApi(ShopOrderApiImpl shopOrderApiImpl) {
        return shopOrderApiImpl;
    }

    @Provides
    static PaymentService providePaymentService(PaymentServiceImpl paymentServiceImpl) {
        return paymentServiceImpl;
    }

    @Provides
    static FendeMexCartStore provideFendeMexCartStore(FendeMexCartDao fendeMexCartDao) {
        // FendeMexCartStore is served by FendeMexCartDao, separate from the FendeMexService
        // binding above.
        return fendeMexCartDao;
    }

    static CompanySelectionContract provideCompanySelectionContract(CompanySelectionPresenter companySelectionPresenter) {
        return companySelectionPresenter;
    }

    @Provides
    static EasyScanTracker provideEasyScanTracker(FirebaseEasyScanTracker firebaseEasyScanTracker) {
        // EasyScanTracker is served by FirebaseEasyScanTracker.
        return firebaseEasyScanTracker;
    }

    @Provides
    static LocationChecker provideLocationChecker(AndroidLocationChecker androidLocationChecker) {
        return androidLocationChecker;
    }

    @Provides
    static NetworkChecker provideNetworkChecker(AndroidNetworkChecker androidNetworkChecker) {
        return androidNetworkChecker;
    }

    @Provides
    static app.remote.DeliveryOptionsService provideDeliveryOptionsService(app.remote.DeliveryOptionsServiceImpl deliveryOptionsServiceImpl) {
        // This and the two methods after it name their app.remote types in full instead of
        // importing them.
        return deliveryOptionsServiceImpl;
    }

    @Provides
    static app.remote.SameDayDeliverySource provideSameDayDeliverySource(app.remote.SameDayDeliveryRepository sameDayDeliveryRepository) {
        return sameDayDeliveryRepository;
    }

    @Provides
    static app.remote.BudgetApi provideBudgetApi(app.remote.BudgetApiImpl budgetApiImpl) {
        return budgetApiImpl;
    }
}
