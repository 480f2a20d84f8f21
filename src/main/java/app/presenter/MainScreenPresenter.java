/*
 * Drives the main screen: setFavorite registers for bus events and listeners, restores a stored
 * session and builds a cached login stream, and trackScreen then sets menu options, works out
 * privacy and tracking consent, and loads the cart count through that stream. Consent runs through
 * checkPrivacyState, which accepts all tools, shows the consent view, or fetches the privacy
 * version; handleGdprVersion keeps that version in pendingPrivacyVersion, which showEmptyState
 * later applies. Cart, session and tip callbacks redraw the menu flags and badges. setFavorite
 * must run before trackScreen or the cart load never emits; onStop drops the listeners and
 * onDestroy unregisters from the bus and disposes every subscription.
 */
package app.presenter;

import com.google.common.eventbus.Subscribe;
import com.google.gson.Gson;
import com.torlera.core.helpers.general.PrivacySettings;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetGDPRCompanyToolsResponse;
import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.IntershopServiceResponse;
import com.torlera.core.models.services.LoginResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import app.errors.NotAuthorizedException;

import app.shop.CartListener;
import app.shop.CartTotals;
import app.shop.ErpSessionListener;
import app.shop.EventBusHolder;
import app.shop.CartCountListener;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;
import app.shop.MarketingEventChecker;
import app.shop.ProgressMessage;
import app.shop.SessionState;
import app.shop.SharedValues;

import app.contracts.DeviceInfo;
import app.contracts.LocationChecker;
import app.contracts.PermissionChecker;
import app.contracts.PreferenceStore;
import app.contracts.Preferences;
import app.contracts.ScannedProductStore;
import app.contracts.ShortcutUpdater;
import app.contracts.StringTransformer;

import app.remote.Analytics;
import app.remote.ApiClient;
import app.remote.ApprovalService;
import app.remote.CartService;
import app.remote.CartServiceImpl;
import app.remote.ConfigProvider;
import app.remote.GdprRepository;
import app.remote.KeyValueSink;
import app.remote.QuotationApi;
import app.remote.Resettable;
import app.remote.TipService;
import app.remote.UserAccountService;

import app.cart.PrivacySettingsMapper;

import app.ui.MainView;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class MainScreenPresenter implements MainScreenView, CartCountListener, CartListener, TipService.TipListener, ErpSessionListener {

    private final MainView view;
    private final PrivacySettingsMapper privacyMapper;
    private final MarketingEventChecker marketingChecker;
    private final StringTransformer stringTransformer;
    private final CartService cartService;
    private final ApprovalService approvalService;
    private final TipService tipService;
    private final GdprRepository gdprRepository;
    private final QuotationApi quotationApi;
    private final ScannedProductStore scannedProductStore;
    private final ShortcutUpdater settingsCallback;
    private final Analytics shoppingCartService;
    private final Preferences preferences;
    private final PreferenceStore preferenceStore;
    private final UserAccountService accountService;
    private final DeviceInfo deviceInfo;
    private final ConfigProvider configProvider;
    private final LocationChecker locationChecker;
    private final KeyValueSink keyValueSink;
    private final Resettable resettable;
    private final PermissionChecker permissionChecker;
    private final CompositeDisposable disposables;
    /**
     * Login flag from setFavorite; while set, trackScreen shows the loading state.
     */
    private boolean isLoggedIn;
    /**
     * Set once the consent view has been shown for a version or the user cancelled it;
     * checkPrivacyState then skips both consent branches.
     */
    private boolean privacyDismissed;
    /**
     * Set by retryLogin so the next loadCart reads the cached cart JSON instead of calling the
     * cart service, then cleared there.
     */
    private boolean cartRestorePending = false;
    /**
     * Guards the not-logged-in and GDPR-disabled branches so consent loading or accept-all runs at
     * most once per instance.
     */
    private boolean privacyAccepted;
    /**
     * Replaced in setFavorite by a cached login request when a password is stored; otherwise it
     * stays empty.
     */
    private Observable<IntershopServiceResponse> loginSubscription;
    /**
     * Version response kept by handleGdprVersion and consumed by showEmptyState.
     */
    private GetGDPRCompanyVersionResponse pendingPrivacyVersion;

    @Inject
    public MainScreenPresenter(MainView view,
                             ConfigProvider configProvider,
                             Preferences preferences,
                             DeviceInfo deviceInfo,
                             Analytics shoppingCartService,
                             ScannedProductStore scannedProductStore,
                             CartService cartService,
                             ApprovalService approvalService,
                             PreferenceStore preferenceStore,
                             UserAccountService accountService,
                             LocationChecker locationChecker,
                             TipService tipService,
                             GdprRepository gdprRepository,
                             QuotationApi quotationApi,
                             ShortcutUpdater settingsCallback,
                             KeyValueSink keyValueSink,
                             Resettable resettable,
                             PermissionChecker permissionChecker,
                             PrivacySettingsMapper privacyMapper,
                             MarketingEventChecker marketingChecker,
                             StringTransformer stringTransformer) {
        this.privacyDismissed = false;
        this.privacyAccepted = false;
        // An empty stream makes loadGdprTools complete without emitting, so no cart count is
        // loaded when there is no stored password.
        this.loginSubscription = Observable.empty();
        this.view = view;
        this.configProvider = configProvider;
        this.cartService = cartService;
        this.approvalService = approvalService;
        this.preferences = preferences;
        this.deviceInfo = deviceInfo;
        this.shoppingCartService = shoppingCartService;
        this.preferenceStore = preferenceStore;
        this.accountService = accountService;
        this.locationChecker = locationChecker;
        this.tipService = tipService;
        this.gdprRepository = gdprRepository;
        this.quotationApi = quotationApi;
        this.settingsCallback = settingsCallback;
        this.keyValueSink = keyValueSink;
        this.resettable = resettable;
        this.permissionChecker = permissionChecker;
        this.privacyMapper = privacyMapper;
        this.marketingChecker = marketingChecker;
        this.stringTransformer = stringTransformer;
        this.scannedProductStore = scannedProductStore;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void showEmptyState() {
        // Needs handleGdprVersion to have stored a version first; each necessary tool is enabled
        // before the version number is saved as a string.
        for (GetGDPRCompanyVersionResponse.Tool necessaryTool : pendingPrivacyVersion.getNecessaryTools()) {
            this.gdprRepository.setToolEnabled(necessaryTool.getToolKey(), true);
        }
        this.gdprRepository.saveVersion(String.valueOf(pendingPrivacyVersion.getVersion()));

        shoppingCartService.checkout();
    }

    @Override
    public void showLoading() {
        view.showMainLoading();
    }

    @Override
    public void showError() {
        view.showMainBack();
    }

    @Override
    public void showRetry() {
        view.hideMainMenu();
    }

    @Override
    public void resetAndShow() {
        view.clearMain();
        view.setMainPair(true, false);
    }

    @Override
    public void resetAndHide() {
        view.clearMain();
        view.setMainPair(false, true);
    }

    @Override
    public void onPause2() {

    }

    @Override
    public void onDestroy() {
        EventBusHolder.getBus().unregister(this);
        this.disposables.dispose();
    }

    @Override
    public void onStop() {
        CartServiceImpl.removeListener(this);
        SessionState.removeListener(this);
        ApiClient.sessionListeners.remove(this);
        TipService.removeListener(this);
    }

    @Override
    public void trackScreen() {
        // These two listeners are added here while the cart and session listeners are added in
        // setFavorite; onStop removes all four.
        SessionState.addListener(this);
        TipService.addListener(this);

        ConfigResponse.CompanyConfig currentCompanyConfig = configProvider.getCurrentCompanyConfig();
        ConfigResponse.CompanyConfig config = currentCompanyConfig;

        // pair is true when the company has branches or its ID is exactly "1543"; for example, no
        // branches and ID "1000" gives false.
        boolean pair = !config.isBranches() && !"1543".equals(config.getCompanyID()) ? Boolean.valueOf(false) : Boolean.TRUE;

        view.setMainOptions(true, true, true, pair, true);
        // The scanner option is passed as the inverse of the disable flag.
        settingsCallback.onToggled(true, pair, !config.isDisableScanner());

        if (isLoggedIn) {
            view.showMainLoading();
        }

        // Stored settings mean consent was given before, so the main content is reloaded right
        // away.
        if (gdprRepository.getPrivacySettings() != null) {
            this.view.reloadMain();
        }

        // Consent is checked before the cart load subscribes, and the location and onboarding
        // checks run last.
        checkPrivacyState();
        loadGdprTools();
        checkLocationPermission();
        showOnboarding();
    }

    private void requestAttPermission() {
        this.disposables.add(
                this.gdprRepository.fetchVersion()
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::handleGdprVersion, Throwable::printStackTrace));
    }

    private void checkPrivacyState() {
        ConfigResponse.CompanyConfig config = configProvider.getCurrentCompanyConfig();
        boolean loggedIn = configProvider.isLoggedIn();

        // Settings are repaired only on Android, while legacy migration runs on every platform
        // before the settings are read.
        if (this.deviceInfo.getPlatform() == DeviceInfo.ANDROID) {
            this.gdprRepository.repairSettings();
        }
        this.gdprRepository.migrateLegacySettings();

        PrivacySettings settings = this.gdprRepository.getPrivacySettings();

        if (permissionChecker.shouldShowRationale()) {
            // compare the stored tracking decision ("1" authorized, "0" otherwise) with the current status
            String att = preferences.get("preferences_previous_att_decision", "");
            PermissionChecker.PermissionStatus status = permissionChecker.getStatus();
            // Trace: no stored decision and now denied, or "1" stored and now denied, reloads the
            // tool settings; "0" stored and now authorized clears settings so the consent view is
            // shown again below.
            if ("".equals(att) && status == PermissionChecker.PermissionStatus.denied) {
                loadAttSettings();
            } else if ("1".equals(att) && status == PermissionChecker.PermissionStatus.denied) {
                loadAttSettings();
            } else if ("0".equals(att) && status == PermissionChecker.PermissionStatus.authorized) {
                settings = null;
            }
            // The current status is saved so the next call compares against it.
            preferences.put("preferences_previous_att_decision", status == PermissionChecker.PermissionStatus.authorized ? "1" : "0");
        }
        // Branches are exclusive and run in order: logged out, GDPR disabled, no settings, then
        // stored settings.
        if (!loggedIn) {
            if (this.privacyAccepted) {
                return;
            }

            this.disposables.add(gdprRepository.loadConsents()
                    .subscribe(this::onPrivacyAccepted, Throwable::printStackTrace));

        } else if (config.isDisableGDPR()) {
            if (this.privacyAccepted) {
                return;
            }
            this.gdprRepository.acceptAllTools();
            this.privacyAccepted = true;

            shoppingCartService.checkout();
        } else if (settings == null && !privacyDismissed) {
            view.showMainConsent(null);
        } else if (settings != null && !privacyDismissed) {
            // Settings that are not enabled by default lead to a version fetch, which may show
            // consent with that version via handleGdprVersion.
            if (!settings.isEnabledByDefault()) {
                requestAttPermission();
            } else {
                view.showMainConsent(null);
            }
        }
    }

    private void showMainScreen() {
        // Only the last flag varies, taken from whether a tip should be shown.
        view.setMainFlags(false, false, false, false, tipService.shouldShowTip());
    }

    /**
     * Both counts are unboxed, so a null count throws a NullPointerException that reaches the
     * subscriber's error handler.
     */
    private static Integer sumIntegers(Integer quoteCount, Integer approvalCount) throws Throwable {
        return quoteCount + approvalCount;
    }

    private void loadGdprTools() {
        // Because loginSubscription is cached, each call replays the one login result instead of
        // logging in again.
        this.disposables.add(this.loginSubscription
                .flatMap(this::loadCart)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onCartLoaded, Throwable::printStackTrace));
    }

    /**
     * Merges all five tool categories into one map; when a key repeats, the later category wins,
     * in the order technically essential, feedback, analytics, comfort, remarketing.
     */
    private HashMap<String, GetGDPRCompanyToolsResponse.Tool> mapToolsByKey(GetGDPRCompanyToolsResponse toolsResponse) {
        HashMap<String, GetGDPRCompanyToolsResponse.Tool> result = new HashMap<>();
        for (GetGDPRCompanyToolsResponse.Tool tool : toolsResponse.getTechnicallyEssential()) {
            result.put(tool.getToolKey(), tool);
        }
        for (GetGDPRCompanyToolsResponse.Tool tool : toolsResponse.getFeedback()) {
            result.put(tool.getToolKey(), tool);
        }
        for (GetGDPRCompanyToolsResponse.Tool tool : toolsResponse.getAnalytics()) {
            result.put(tool.getToolKey(), tool);
        }
        for (GetGDPRCompanyToolsResponse.Tool tool : toolsResponse.getComfortPersonalization()) {
            result.put(tool.getToolKey(), tool);
        }
        for (GetGDPRCompanyToolsResponse.Tool tool : toolsResponse.getRemarketing()) {
            result.put(tool.getToolKey(), tool);
        }
        return result;
    }

    private GetGDPRCompanyToolsResponse.Tool findTool(GetGDPRCompanyToolsResponse toolsResponse, String key) {
        // The map is rebuilt on every lookup, so applyToolSettings rebuilds it once per enabled
        // key.
        HashMap<String, GetGDPRCompanyToolsResponse.Tool> localMap = mapToolsByKey(toolsResponse);
        return localMap.get(key);
    }

    private void handleGdprVersion(GetGDPRCompanyVersionResponse privacyResponse) throws Throwable {
        GetGDPRCompanyVersionResponse response = privacyResponse;
        if (response == null) {
            return;
        }
        pendingPrivacyVersion = response;
        // Two necessary tools and no normal tools give the description followed by two lines of
        // the form newline, bullet, label; when both lists are empty nothing is shown.
        if (response.getNecessaryTools().size() > 0 && response.getNormalTools().size() == 0) {
            StringBuilder builder = new StringBuilder(Localizer.getString("privacy_dialog_new_tools_description"));
            for (GetGDPRCompanyVersionResponse.Tool nt : response.getNecessaryTools()) {
                String label = Localizer.replaceCompanyName(nt.getLabel());
                builder.append("\n");
                builder.append("•");
                builder.append(label);
            }

            view.showMainDetails(Localizer.getString("privacy_dialog_new_tools_title"), builder.toString(), Localizer.getString("STR_Confirm"));
        } else if (response.getNecessaryTools().size() > 0 || response.getNormalTools().size() > 0) {
            // Marking consent as dismissed here stops checkPrivacyState from opening the consent
            // view a second time.
            this.privacyDismissed = true;
            view.showMainConsent(response);
        }
    }

    @Override
    public void onCartCleared() {
        this.showMainScreen();
    }

    @Override
    public void showSpinner() {
        view.setMainPair(false, false);
    }

    @Override
    public void refreshViews() {
        view.showMainSearch();
        view.showMainBack();
    }

    @Override
    public void showEmpty() {
        view.showMainMenu();
    }

    @Override
    public void clearCart() {
        cartService.reset();
    }

    @Override
    public void onCartChanged(GetShoppingCartResponse oldCart, GetShoppingCartResponse newCart) {
        view.showMainCartDiff(oldCart, newCart);
    }

    @Override
    public void onIndexSelected(int notificationCount) {
        view.showMainBadge(notificationCount);
    }

    @Override
    public void onCartRefreshed() {
        this.showMainScreen();
    }

    @Override
    public void onTipChanged() {
        this.showMainScreen();
    }

    public void checkLocationPermission() {
        // Loading is hidden only when location is enabled and at least one scanned product is
        // stored.
        if (locationChecker.isEnabled() && scannedProductStore.getAll().length > 0) {
            view.hideMainLoading();
        }
    }

    @Override
    public void onAccept() {
        view.showMainEmpty();
    }

    @Override
    public void onReject() {
        view.showMainAddress(
                Localizer.getString("erp_warning_title"),
                Localizer.getString("erp_warning_more_details"),
                "web-warning",
                Localizer.getString("erp_warning_details_title"),
                Localizer.getString("erp_warning_details_message"));
    }

    private void onPrivacyAccepted(Boolean ok) throws Throwable {
        // The accepted result itself is ignored; any emission counts as acceptance.
        privacyAccepted = true;
        shoppingCartService.checkout();
    }

    private void applyToolSettings(GetGDPRCompanyToolsResponse toolsResponse) throws Throwable {
        // current may be null; its enabled keys, if any, are copied below.
        PrivacySettings current = this.gdprRepository.getPrivacySettings();

        // The new settings start from the tools response with the false flag, and earlier choices
        // are layered on top below.
        PrivacySettings settings = privacyMapper.buildPrivacySettings(toolsResponse, false);

        // keep previously enabled tools unless they are tracking relevant
        if (current != null) {
            for (Map.Entry<String, Boolean> entry : current.getEnabledKeys().entrySet()) {
                if (entry.getValue()) {
                    // A previously enabled key that is missing from the tools response gives a
                    // null tool and is skipped.
                    GetGDPRCompanyToolsResponse.Tool tool = findTool(toolsResponse, entry.getKey());
                    if (tool == null || tool.isAttRelevant()) {
                        continue;
                    }
                    settings.setToolEnabled(entry.getKey(), true);
                }
            }
        }

        this.gdprRepository.applySettings(settings);

        shoppingCartService.checkout();
    }

    @Override
    public void setFavorite(boolean loggedIn) {
        // onDestroy unregisters this again.
        EventBusHolder.getBus().register(this);

        isLoggedIn = loggedIn;

        // Both cart calls run before the stored session is read.
        shoppingCartService.refreshCart();
        shoppingCartService.reloadCart();

        keyValueSink.store(SharedValues.getValues());
        this.resettable.reset();

        String id = preferenceStore.get("preferences_customer_id", "");
        String type = preferenceStore.get("preferences_user_id", "");
        String securityToken = preferenceStore.get("preferences_mobile_number", "");
        String username = preferenceStore.get("preferences_user_name", "");
        String password = preferenceStore.get("preferences_password", "");

        String response = preferences.get("preferences_login_response", "");

        shoppingCartService.addItem(4, "version", deviceInfo.getLocale());
        shoppingCartService.addItem(19, "systemTheme", deviceInfo.getRuntimeInfo().name());

        // An empty stored password skips session restore and leaves loginSubscription empty.
        if (!"".equals(password)) {

            if (!"".equals(response)) {
                // The session is restored only when a login response was stored, and it is parsed
                // from its JSON with Gson.
                SessionState.setSession(id, type, securityToken, username, password, new Gson().fromJson(response, LoginResponse.class));
            }

            // The profile update maps through retryLogin, errors become an empty response, and
            // cache() shares one request among all subscribers.
            this.loginSubscription = accountService.updateProfile(id, type, password, "auto")
                    .flatMap(this::retryLogin)
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(this::handleLoginError)
                    .cache();
        }

        // An ID is generated only the first time, when none is stored.
        if ("".equals(this.preferences.get("preferences_default_profile_image", ""))) {
            this.preferences.put("preferences_default_profile_image", this.stringTransformer.createId());
        }

        // The cached cart is cleared here, so a later loadCart that restores from the cache reads
        // an empty string.
        this.preferences.put("preferences_cart_cache", "");

        CartServiceImpl.addListener(this);
        ApiClient.sessionListeners.add(this);

        // combineLatest emits once both counts have arrived and again on each new value; for
        // example, 2 quotes and 3 approvals show 5.
        disposables.add(Observable.combineLatest(quotationApi.getQuoteCount(), approvalService.getApprovalCount(), MainScreenPresenter::sumIntegers)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(view::showMainCount, Throwable::printStackTrace));

        this.showMainScreen();
    }

    private ObservableSource<GetShoppingCartResponse> loadCart(IntershopServiceResponse response) throws Throwable {
        Observable<GetShoppingCartResponse> obs;
        // After a failed login handleLoginError returns a response without calling retryLogin, so
        // the flag stays false and the cart is fetched from the service.
        if (!this.cartRestorePending) {
            obs = this.cartService.getCartWithPrice(null);
        } else {
            this.cartRestorePending = false;
            String cartJson = this.preferences.get("preferences_cart_cache", "");
            GetShoppingCartResponse result = new Gson().fromJson(cartJson, GetShoppingCartResponse.class);
            obs = Observable.just(result);
        }
        return obs.subscribeOn(Schedulers.io());
    }

    private void onCartLoaded(GetShoppingCartResponse cartResponse) throws Throwable {
        // The counted total is routed through onIndexSelected so it reaches the badge the same way
        // as other notification counts.
        int count = CartTotals.countItems(cartResponse, true);
        this.onIndexSelected(count);
    }

    private IntershopServiceResponse handleLoginError(Throwable err) throws Throwable {
        err.printStackTrace();
        // Only an NotAuthorizedException shows the view and logs out. Every error yields an empty
        // response instead of being rethrown.
        if (err instanceof NotAuthorizedException) {
            view.setMainVisible(true);
            accountService.logout();
        }
        return new IntershopServiceResponse();
    }

    private ObservableSource<IntershopServiceResponse> retryLogin(Boolean accepted) throws Throwable {
        // The Boolean is ignored; only the flag and the cart request matter.
        this.cartRestorePending = true;
        return shoppingCartService.getCart(false);
    }

    void showOnboarding() {
        if (this.marketingChecker.isMarketingEventActive("wow")) {
            // A missing preference defaults to "0", and any other stored value counts as
            // dismissed.
            boolean dismissed = !"0".equals(this.preferences.get("preferences_wow_onboarding_dismissed", "0"));
            if (!dismissed) {
                this.view.showMainTitle("/onboarding_wow.json");
            }
        }
    }

    void loadAttSettings() {
        disposables.add(gdprRepository.fetchTools()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::applyToolSettings, Throwable::printStackTrace));
    }

    @Subscribe
    public void onCompetitionStep(ProgressMessage progressMessage) {
        // Every message is tracked with its step and step count; only progress and complete types
        // also change the view.
        shoppingCartService.addCompetitionItem(progressMessage.getStep(), progressMessage.getStepCount());

        if (progressMessage.getType() == ProgressMessage.MessageType.PROGRESS) {
            this.view.showMainProgress(progressMessage.getMessage());
        } else if (progressMessage.getType() == ProgressMessage.MessageType.COMPLETE) {
            view.showMainNote(progressMessage.getUrl());
        }
    }

    @Subscribe
    public void onCancelPrivacySelection(BusEvents.PrivacyCancelEvent event) {
        // Set without further checks, so later calls to checkPrivacyState no longer open the
        // consent view.
        this.privacyDismissed = true;
    }
}
