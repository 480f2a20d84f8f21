/*
 * Drives the home dashboard screen. On each resume it records a screen view and loads the
 * dashboard, which combines three inputs: the dashboard items from the remote source, a greeting
 * chosen by the hour of day, and a stream of user images. The weather is loaded separately. The
 * item pipeline runs on the IO scheduler and delivers to the main thread, where showGreeting
 * either renders the first result in full or re-renders only when the combined content changed.
 * The fields dashboardLoaded, lastGreeting and pendingItemId persist across loads and decide which
 * view calls happen, and pendingItemId lets a caller have an item opened once the items arrive.
 * Click handlers map each item type to a tracking event and a view or navigation call.
 */
package app.presenter;

import com.torlera.core.models.presenters.DashboardGreetingItem;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetDashboardResponse;
import com.torlera.core.models.views.DashboardDisplayItem;
import com.torlera.core.models.views.WeatherDisplayItem;

import org.joda.time.DateTime;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.joda.time.format.DateTimeFormat;

import app.mapping.DashboardMapper;
import app.mapping.WeatherMapper;

import app.errors.EmptyDashboardException;

import app.shop.DeeplinkRouter;
import app.shop.MainThreadScheduler;
import app.shop.MarketingEventChecker;
import app.shop.Strings;
import app.shop.Tuple;

import app.cart.SalutationFormatter;

import app.cart.units.DashboardItemLoader;

import app.contracts.DeviceInfo;
import app.contracts.PermissionManager;
import app.contracts.Preferences;
import app.contracts.RemoteApi;
import app.contracts.ValueResolver;

import app.remote.ConfigProvider;
import app.remote.Analytics;
import app.remote.UserAccountService;
import app.remote.DashboardSource;
import app.remote.WeatherService;

import schedulers.SchedulerProvider;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.inject.Inject;

/**
 * Shows the dashboard along with the weather information.
 */
public class DashboardPresenter implements DashboardView {
    private final app.ui.DashboardView view;
    private final DashboardSource dashboardService;
    private final WeatherService configRepository;
    private final Analytics tracker;
    private final ConfigProvider sessionManager;
    private final WeatherMapper greetingLoader;
    private final DashboardMapper appInfo;
    private final Preferences dashboardMapper;
    private final UserAccountService loginService;
    private final ValueResolver countryFormatter;
    private final DeviceInfo appSettings;
    private final RemoteApi clipboard;
    /**
     * Holds every running load. onPause2 clears it so a later resume can add new subscriptions,
     * while onDestroy disposes it, after which RxJava disposes any newly added subscription at
     * once.
     */
    private final CompositeDisposable subscriptions;
    private final DeeplinkRouter navigator;
    private final MarketingEventChecker featureFlags;
    private final PermissionManager permissionHelper;
    private final DashboardItemLoader contentRepository;
    /**
     * Id of an item to open as soon as the next load delivers its items, null when there is none.
     * It is cleared after one attempt, whether or not a matching item is found, and also on a load
     * error.
     */
    private String pendingItemId;
    /**
     * Stays false until showGreeting has rendered once. It selects between a full render and a
     * change-only render, and loadDashboard shows the empty placeholder and wait message only
     * while it is false. onNotificationPermissionNeeded resets it to false.
     */
    private boolean dashboardLoaded;
    /**
     * Last rendered items, greeting text, image and image flag, compared against each new
     * combination to skip identical re-renders. It is set in the same step that first turns
     * dashboardLoaded true, so it is non-null on the change-only path.
     */
    private Tuple lastGreeting;

    @Inject
    public DashboardPresenter(app.ui.DashboardView view, DashboardSource dashboardService, DashboardMapper appInfo,
                              DeviceInfo appSettings, UserAccountService loginService, WeatherService configRepository,
                              Analytics tracker,
                              ConfigProvider sessionManager, WeatherMapper greetingLoader,
                              Preferences dashboardMapper, DeeplinkRouter navigator,
                              ValueResolver countryFormatter, RemoteApi clipboard, MarketingEventChecker featureFlags, PermissionManager permissionHelper, DashboardItemLoader contentRepository) {
        this.view = view;
        this.dashboardService = dashboardService;
        this.configRepository = configRepository;
        this.tracker = tracker;
        this.sessionManager = sessionManager;
        this.greetingLoader = greetingLoader;
        this.appInfo = appInfo;
        this.appSettings = appSettings;
        this.loginService = loginService;
        this.dashboardMapper = dashboardMapper;
        this.navigator = navigator;
        this.countryFormatter = countryFormatter;
        this.clipboard = clipboard;
        this.featureFlags = featureFlags;
        this.permissionHelper = permissionHelper;
        this.contentRepository = contentRepository;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Puts an app-expiration notice at the head of the dashboard list when the app runs under one
     * of two package names and the company config carries an expiration date plus both store
     * links. The list is changed in place through add(0, ...), so the source must hand over a
     * mutable list. It throws EmptyDashboardException when no entries remain, which reaches the
     * subscriber's error path instead of an empty render.
     */
    private List<GetDashboardResponse> addExpirationNotice(List<GetDashboardResponse> response) {
        // expiration notice has already been added
        if (response.size() > 0 && "APPEXPIRATION".equals(response.get(0).getType())) {
            return response;
        }

        // check if to add a message
        final ConfigResponse.CompanyConfig configuration = this.sessionManager.getCurrentCompanyConfig();
        final String expiringDate = configuration.getExpirationDate();
        final String androidStoreLink = configuration.getAppDownloadUrlAndroid();
        final String iosStoreLink = configuration.getAppDownloadUrlIOS();

        // only allow it for these package names
        if (("com.welsaza.android.sylarix.wuerthapp".equals(this.appSettings.getPackageName()) || "com.sylarix.iphone".equals(this.appSettings.getPackageName()))
                && (expiringDate != null) && (expiringDate.length() > 0)
                && (androidStoreLink != null) && (androidStoreLink.length() > 0)
                && (iosStoreLink != null) && (iosStoreLink.length() > 0)) {

            // The expiration date must be in yyyy-MM-dd form. Any other form makes the Joda parser
            // throw, which ends the stream in showLoadError with the retry banner. Despite its
            // name, the variable holds the expiration day, not today.
            final DateTime currentDate = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(expiringDate).withTimeAtStartOfDay();
            // The country ISO code from the config is resolved through the value resolver into the
            // name substituted into the title.
            String countryName = this.countryFormatter.getString(configuration.getCountryISO());
            GetDashboardResponse expirationNotice = new GetDashboardResponse();

            expirationNotice.setTitle(MessageFormat.format(Strings.getString("app_expiration_dialog_title"), countryName));
            // The description shows the same day reformatted as dd.MM.yyyy, so year-month-day
            // turns into day.month.year.
            expirationNotice.setDescription(MessageFormat.format(
                    Strings.getString("app_expiration_dialog_description"), currentDate.toString("dd.MM.yyyy")));
            // Every platform other than ANDROID gets the iOS store link.
            expirationNotice.setUrl(this.appSettings.getPlatform() != DeviceInfo.ANDROID ? iosStoreLink : androidStoreLink);
            expirationNotice.setOpenInExternalBrowser(true);
            expirationNotice.setButtonText(Strings.getString("app_expiration_dialog_download_button"));
            expirationNotice.setType("APPEXPIRATION");

            response.add(0, expirationNotice);
        }

        // An empty list at this point is turned into a EmptyDashboardException. showLoadError shows that as
        // "no elements" rather than as a load failure.
        if (response.size() == 0) {
            throw new EmptyDashboardException();
        }

        return response;
    }

    /**
     * Wraps the loaded items, greeting text and image into one display object for combineLatest. A
     * null or empty image string yields no image and a false display flag. As a result, the empty
     * string emitted when no user is logged in or the image stream fails never shows an image.
     */
    private static DashboardGreetingItem buildGreeting(String greeting, List items, String imagePath) throws Throwable {
        DashboardGreetingItem hint = new DashboardGreetingItem();
        hint.setDashboardDisplayItems(items);
        hint.setGreetingText(greeting);
        hint.setImageBase64((imagePath != null) && (imagePath.length() > 0) ? imagePath : null);
        hint.setDisplayImage((imagePath != null) && (imagePath.length() > 0));
        return hint;
    }

    /**
     * Runs on the main thread for every combined emission. A non-null image is cached in
     * preferences first, so the next load can start with it. While dashboardLoaded is false the
     * full dashboard is rendered. After that, showFilteredItems is called only when items, text,
     * image or flag differ from lastGreeting by equals, so an unchanged repeat causes no view
     * update.
     */
    private void showGreeting(DashboardGreetingItem entry) throws Throwable {
        if (entry.getImageBase64() != null) {
            this.dashboardMapper.put("preferences_default_salesrep_image", entry.getImageBase64());
        }
        this.view.showLoading5();
        if (!this.dashboardLoaded) {
            this.lastGreeting = new Tuple(entry.getDashboardDisplayItems(), entry.getGreetingText(),
                    entry.getImageBase64(), entry.isDisplayImage());
            this.view.showDashboardItems(entry.getDashboardDisplayItems(), entry.getGreetingText(), entry.getImageBase64(), entry.isDisplayImage());
        } else if (!this.lastGreeting.equals(new Tuple(entry.getDashboardDisplayItems(), entry.getGreetingText(),
                entry.getImageBase64(), entry.isDisplayImage()))) {
            this.lastGreeting = new Tuple(entry.getDashboardDisplayItems(), entry.getGreetingText(),
                    entry.getImageBase64(), entry.isDisplayImage());
            this.view.showFilteredItems(entry.getDashboardDisplayItems(), entry.getGreetingText(), entry.getImageBase64(), entry.isDisplayImage());
        }
        this.dashboardLoaded = true;

        // The pending item is looked up in this emission's items, and hideLoading ends the wait
        // shown by showCategory in loadDashboard.
        if (this.pendingItemId != null) {
            // open the item that was requested before the dashboard was loaded
            this.view.hideLoading();
            DashboardDisplayItem specifiedItem = this.findItemById(entry.getDashboardDisplayItems(), this.pendingItemId);
            // Cleared before onItemClicked so that a later emission cannot open the same item
            // again.
            this.pendingItemId = null;
            if (specifiedItem != null) {
                this.onItemClicked(specifiedItem);
            }
        }
    }

    /**
     * A EmptyDashboardException means the dashboard loaded with no items. It gets an empty dashboard and an
     * info banner. Any other error gets a retry banner. Either way, a pending item request is
     * dropped.
     */
    private void showLoadError(Throwable error) throws Throwable {
        this.view.showLoading5();
        if (error instanceof EmptyDashboardException) {
            this.view.showEmptyDashboard();
            this.view.showBanner(Strings.getString("dashboard_loading_no_elements"), null, "sylarix_information");
        } else {
            this.view.showBanner(Strings.getString("dashboard_loading_error_message"),
                    Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN"),
                    "web_warning");
        }

        // hideLoading is called only when a pending request was waiting, matching the extra wait
        // indicator loadDashboard shows in that case.
        if (this.pendingItemId != null) {
            this.pendingItemId = null;
            this.view.hideLoading();
        }

        error.printStackTrace();
    }

    /**
     * The temperature and icon produced by the weather mapper are passed on to showTimestamp.
     */
    private void showWeather(WeatherDisplayItem item) throws Throwable {
        this.view.showTimestamp(item.getTemp(), item.getIcon());
    }

    @Override
    public void onPause2() {
        // clear disposes the running loads but keeps the container usable, so the next onResume
        // can subscribe again.
        this.subscriptions.clear();
    }

    /**
     * Handles a click on a position inside a recommendation block. The identifier names the block
     * and becomes the tracking category through recommendationType, and the position type picks
     * the target screen. Types other than PRODUCT, CATEGORY and MODEL are tracked but open
     * nothing.
     */
    @Override
    public void onPositionClicked(String identifier, DashboardDisplayItem.Position position) {
        final String categoryName = this.recommendationType(identifier);
        this.tracker.trackEvent(categoryName, position.getNumber(), position.getFirstSpiritId());

        if ("PRODUCT".equals(position.getPositionType())) {
            this.tracker.trackSection("product");
            this.view.showLabel(position.getNumber(), null);
        } else if ("CATEGORY".equals(position.getPositionType())) {
            this.view.showBannerLink("", position.getNumber(), null);
        } else if ("MODEL".equals(position.getPositionType())) {
            // A model with at least one filter opens the filtered view, while a null or empty
            // filter list opens the plain model view.
            if ((position.getFilters() != null) && (position.getFilters().size() > 0)) {
                this.view.showFilters("", position.getNumber(), position.getFilters(), null);
            } else {
                this.view.showWidget("", position.getNumber(), null);
            }
        }
    }

    /**
     * Linear search comparing itemId with each item's getFirstSpiritId; with duplicates the first
     * match wins. Returns null for a null or empty list, a null id, or no match.
     */
    DashboardDisplayItem findItemById(List<DashboardDisplayItem> pendingItems, String itemId) {
        if ((pendingItems == null) || (pendingItems.size() == 0) || (itemId == null)) {
            return null;
        }

        for (DashboardDisplayItem item : pendingItems) {
            if (itemId.equals(item.getFirstSpiritId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Takes the last segment of the link's path as the file name. For example, a link whose path
     * is /docs/manual.pdf gives manual.pdf, and any query string is dropped because it is not part
     * of the path. A link that is not valid URI syntax falls back to temp.pdf.
     */
    String fileNameFromUrl(String link) {
        try {
            URI temp = new URI(link);
            return new File(temp.getPath()).getName();
        } catch (URISyntaxException error) {
            error.printStackTrace();
            return "temp.pdf";
        }
    }

    /**
     * Picks the greeting text by hour. Hours 0 to 10 are morning and 11 to 17 are day; every other
     * value, including 18 to 23, is evening, so hour 11 already counts as day. An active marketing
     * event named wow overrides all of these. Logged-in users get a version formatted with their
     * first name, last name and salutation.
     */
    String greetingForHour(int hourOfDay) {
        if (this.featureFlags.isMarketingEventActive("wow")) {
            return Strings.getString("greeting_wow");
        } else {
            boolean isLoggedIn = this.loginService.isLoggedIn();

            if ((hourOfDay >= 0) && (hourOfDay < 11)) {
                return isLoggedIn
                        ? SalutationFormatter.formatAddress(Strings.getString("greeting_logged_in_morning"),
                        this.loginService.getLoginResponse().getUser().getFirstName(),
                        this.loginService.getLoginResponse().getUser().getLastName(),
                        this.loginService.getLoginResponse().getUser().getSalutation())
                        : Strings.getString("greeting_not_logged_in_morning");
            }
            if ((hourOfDay >= 11) && (hourOfDay < 18)) {
                return isLoggedIn
                        ? SalutationFormatter.formatAddress(Strings.getString("greeting_logged_in_day"),
                        this.loginService.getLoginResponse().getUser().getFirstName(),
                        this.loginService.getLoginResponse().getUser().getLastName(),
                        this.loginService.getLoginResponse().getUser().getSalutation())
                        : Strings.getString("greeting_not_logged_in_day");
            }

            return isLoggedIn
                    ? SalutationFormatter.formatAddress(Strings.getString("greeting_logged_in_evening"),
                    this.loginService.getLoginResponse().getUser().getFirstName(),
                    this.loginService.getLoginResponse().getUser().getLastName(),
                    this.loginService.getLoginResponse().getUser().getSalutation())
                    : Strings.getString("greeting_not_logged_in_evening");
        }
    }

    /**
     * Starts one load. It reads the hour once for the greeting, then adds the combined dashboard
     * and image subscription and the weather subscription to subscriptions. Every call adds new
     * subscriptions, and earlier ones stay active unless onPause2 or onDestroy has removed them.
     */
    private void loadDashboard() {
        // Users who are not logged in get a single empty image. combineLatest needs this emission
        // before it emits anything at all.
        Observable<String> userImage = Observable.just("");
        final int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        final String greeting = this.greetingForHour(hourOfDay);

        // start with the cached image of the logged in user
        if (this.loginService.isLoggedIn()) {
            final String lastImageBase64 = this.dashboardMapper.get("preferences_default_salesrep_image", "");
            // The cached image is emitted first, so a logged-in user sees the last known image
            // before the session-token stream emits. If that stream fails, it is replaced by one
            // empty string so the dashboard still renders.
            userImage = this.loginService.getSessionToken()
                    .startWithItem(lastImageBase64)
                    .onErrorResumeWith(Observable.just(""));
        }

        // The placeholder and wait message appear only before the first render. A resume after the
        // dashboard has loaded therefore keeps the old content until new data arrives.
        if (!this.dashboardLoaded) {
            this.view.showEmptyDashboard();
            this.view.refreshDashboard();
            this.view.showMessage(Strings.getString("applications_garneto_please_wait"));
        }

        // A pending item request gets its own wait indicator, which is ended in showGreeting or in
        // showLoadError.
        if (this.pendingItemId != null) {
            this.view.showCategory(Strings.getString("applications_garneto_please_wait"));
        }

        // The steps run in order: the expiration notice is added, the mapper turns responses into
        // display items, and the loader then fills the items asynchronously. An exception in
        // either map step, including EmptyDashboardException, becomes the error handed to
        // showLoadError.
        final Observable<List<DashboardDisplayItem>> dashboard = this.dashboardService.fetchDashboards()
                .map(this::addExpirationNotice)
                .map(this.appInfo)
                .flatMap(items -> this.contentRepository.loadDashboardItems(items));

        // combineLatest emits once both streams have emitted, and again on each new value from
        // either one. A later image therefore re-runs buildGreeting and showGreeting with the same
        // items.
        this.subscriptions.add(Observable.combineLatest(dashboard, userImage,
                (dash, path) -> buildGreeting(greeting, dash, path))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(data -> this.showGreeting(data),
                        error -> this.showLoadError(error)));


        // Show the weather
        this.subscriptions.add(this.configRepository.fetchWeather()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .map(this.greetingLoader)
                .subscribe(data -> this.showWeather(data),
                        error -> error.printStackTrace()));
    }

    /**
     * Called back by the permission helper: when granted the download view opens, and when denied
     * an explanation dialog is shown instead.
     */
    private void onDownloadPermissionResult(String url, String fileName, boolean granted) {
        if (granted) {
            this.view.showQuickLink(url, fileName);
        } else {
            this.view.showCounter(Strings.getString("downloads_extstorage_perm_expl_title"),
                    Strings.getString("downloads_extstorage_perm_expl_message"));
        }
    }

    /**
     * The url and file name are captured in the callback so the result handler can continue the
     * same download.
     */
    private void requestDownloadPermission(String url, String fileName) {
        this.permissionHelper.requestPermission(
                Strings.getString("downloads_extstorage_perm_expl_message"),
                PermissionManager.Permission.WRITE_EXTERNAL_STORAGE,
                granted -> this.onDownloadPermissionResult(url, fileName, granted));
    }

    @Override
    public void onShortcutClicked(DashboardDisplayItem.Shortcut shortcut) {
        // Tracks the shortcut's deeplink and then hands it to the router, with the same true flag
        // used in the APPSCREEN branch.
        this.tracker.trackEvent("shortcut", shortcut.getDeeplink(), shortcut.getFirstSpiritId());
        this.navigator.handleDeeplink(shortcut.getDeeplink(), true);
    }

    /**
     * Maps a recommendation block code to its tracking category. Any code not listed, RECOCUSTOM
     * for example, becomes reco-custom.
     */
    String recommendationType(String identifier) {
        switch (identifier) {
            case "OFFERS":
                return "offer";
            case "LASTSEEN":
                return "last-seen";
            case "RECOUSER":
                return "reco-user";
            case "RECODIVISION":
                return "reco-division";
            default:
                return "reco-custom";
        }
    }

    @Override
    public void onItemClicked(DashboardDisplayItem item) {
        if ("DOWNLOAD".equals(item.getType())) {
            this.tracker.trackEvent("download", item.getIdentifier(), item.getFirstSpiritId());
            // For downloads the identifier is the file URL. Without write permission, the
            // permission is requested first and the download continues in
            // onDownloadPermissionResult.
            if (this.permissionHelper.hasPermission(PermissionManager.Permission.WRITE_EXTERNAL_STORAGE)) {
                this.view.showQuickLink(item.getIdentifier(), this.fileNameFromUrl(item.getIdentifier()));
            } else {
                this.requestDownloadPermission(item.getIdentifier(), this.fileNameFromUrl(item.getIdentifier()));
            }
        } else if ("CATEGORY".equals(item.getType())) {
            this.tracker.trackEvent("category", item.getIdentifier(), item.getFirstSpiritId());
            this.view.showBannerLink("", item.getIdentifier(), item.getMediaCode());
        } else if ("MODEL".equals(item.getType())) {
            this.tracker.trackSection("model");
            this.tracker.trackEvent("model", item.getIdentifier(), item.getFirstSpiritId());
            this.view.showWidget("", item.getIdentifier(), item.getMediaCode());
        } else if ("PRODUCTLIST".equals(item.getType())) {
            // Exactly one product opens that product directly. Any other count, including zero,
            // opens the list view with the list's toString as the tracking label.
            if (item.getProductList().size() == 1) {
                this.tracker.trackSection("product");
                this.tracker.trackEvent("product", item.getProductList().get(0), item.getFirstSpiritId());
                this.view.showStatus(item.getProductList().get(0), item.getMediaCode());
            } else {
                List<String> products = item.getProductList();
                this.tracker.trackEvent("product-list", products.toString(), item.getFirstSpiritId());
                this.view.showTiles(products, item.getMediaCode());
            }
        } else if ("WEB".equals(item.getType()) && !"".equals(item.getIdentifier())
                || "TEXTBOX".equals(item.getType()) && !"".equals(item.getIdentifier())
                || "TEXTBOXCTA".equals(item.getType()) && !"".equals(item.getIdentifier())) {
            // Reached only for WEB, TEXTBOX or TEXTBOXCTA with a non-empty identifier, because &&
            // binds tighter than || in the condition. The external-browser flag chooses between
            // showNotice and showGreeting.
            this.tracker.trackEvent("weblink", item.getIdentifier(), item.getFirstSpiritId());
            if (item.isOpenInExternalBrowser()) {
                this.view.showNotice(item.getIdentifier());
            } else {
                this.view.showGreeting(item.getIdentifier());
            }
        } else if ("RECOUSER".equals(item.getType())) {
            this.tracker.trackEvent("reco-user", null, item.getFirstSpiritId());
            this.view.showSearchParameters(item.getType(), "userprofileproducts_app", new ArrayList<>(),
                    item.getMediaCode());
        } else if ("RECODIVISION".equals(item.getType())) {
            this.tracker.trackEvent("reco-division", null, item.getFirstSpiritId());
            this.view.showSearchParameters(item.getType(), "topsellerdivisions_app", new ArrayList<>(),
                    item.getMediaCode());
        } else if ("RECOCUSTOM".equals(item.getType())) {
            this.tracker.trackEvent("reco-custom", item.getTemplate(), item.getFirstSpiritId());
            // The item's parameter array is wrapped as a fixed-size list for the search
            // parameters.
            this.view.showSearchParameters(item.getType(), item.getTemplate(), java.util.Arrays.asList(item.getParameters()),
                    item.getMediaCode());
        } else if ("APPSCREEN".equals(item.getType())) {
            this.tracker.trackEvent("applink", item.getIdentifier(), item.getFirstSpiritId());
            this.navigator.handleDeeplink(item.getIdentifier(), true);
        } else if ("APPEXPIRATION".equals(item.getType())) {
            this.tracker.trackEvent("app-expiration", null, item.getFirstSpiritId());
            // The notice built in addExpirationNotice is opened through showNotice, the same call
            // used for links that open in an external browser.
            this.view.showNotice(item.getIdentifier());
        } else if ("COUPON".equals(item.getType())) {
            this.tracker.trackEvent("coupon", item.getIdentifier(), item.getFirstSpiritId());
            this.clipboard.deleteFile(item.getIdentifier());
            this.view.showCounter(Strings.getString("couponcode_copied"), Strings.getString("couponcode_copied_message"));
        }
    }

    @Override
    public void onDestroy() {
        // Unlike clear, dispose leaves the container closed, so loads started after this are
        // cancelled immediately.
        this.subscriptions.dispose();
    }

    /**
     * Fires an analytical event in case the view is shown.
     */
    @Override
    public void onResume() {
        // Because trackScreen also calls loadDashboard, every resume triggers a full reload.
        this.trackScreen();
    }

    private static void onNotificationPermissionResult(boolean granted) {
        //empty
    }

    @Override
    public void onNotificationPermissionNeeded() {
        // Resetting the flag makes the next load show the empty placeholder and render in full
        // through showDashboardItems. The permission is requested only when it is missing, and its
        // result is ignored.
        this.dashboardLoaded = false;
        if (!this.permissionHelper.hasPermission(PermissionManager.Permission.POST_NOTIFICATION)) {
            this.permissionHelper.requestPermission(Strings.getString("marketing_notification_permission_description"),
                    PermissionManager.Permission.POST_NOTIFICATION, DashboardPresenter::onNotificationPermissionResult);
        }
    }

    @Override
    public void trackScreen() {
        // Screen tracking and loading are tied together here, so any caller of trackScreen also
        // starts a load.
        this.tracker.trackScreen("Home");
        this.loadDashboard();
    }

    @Override
    public void setPendingItemId(String dashboardItemId) {
        // The next showGreeting opens the item whose getFirstSpiritId equals this id. A null id
        // cancels the request.
        this.pendingItemId = dashboardItemId;
    }
}
