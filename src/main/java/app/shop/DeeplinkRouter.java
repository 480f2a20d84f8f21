/*
 * Routes incoming deep-link URLs to app screens and actions. handleDeeplink parses the string as a
 * URI and dispatches on its scheme: the market scheme from AppConfig goes to routeSharedLink, http
 * and https go to handleWebLink, and two migration schemes go to handleMigrationLink or
 * handleAppMigration. Parameters are taken from the query by small split-based helpers and from
 * the path by regex matches, then passed to the MainNavigationListener. Slower work (category
 * lookups, authorization, migration downloads) subscribes on the io scheduler, delivers results on
 * the main thread, and shows a loading indicator while it runs.
 */
package app.shop;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.views.BranchFilterItem;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.cart.units.AuthorizationUseCase;
import app.contracts.DeviceInfo;
import app.contracts.PreferenceStore;
import app.contracts.SecureStorage;
import app.errors.NotLoggedInException;
import app.errors.NotAuthorizedException;
import app.features.FeatureFlags;
import app.presenter.BranchFinderView;
import app.remote.CategoryService;
import app.remote.ConfigProvider;
import app.remote.ShoppingCartService;
import app.remote.SyncService;
import app.remote.TranslationRepository;
import app.remote.UserAccountService;
import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class DeeplinkRouter implements DeeplinkHandler {
    private final MainNavigationListener navigator;
    private final ConfigProvider configRepository;
    private final ShoppingCartService analytics;
    private final CategoryService categoryRepository;
    private final SyncService migrationService;
    private final LoginMigrator updater;
    /**
     * SecureStorage receives the config update version, company code, cart and new-customer flag.
     */
    private final SecureStorage preferencesStore;
    /**
     * PreferenceStore receives the customer id, user id, mobile number and password taken from
     * links.
     */
    private final PreferenceStore preferencesWriter;
    private final DeviceInfo environment;
    private final UserAccountService featureToggles;
    private final AuthorizationUseCase pollingService;

    @Inject
    public DeeplinkRouter(MainNavigationListener navigator, ConfigProvider configRepository, ShoppingCartService analytics, CategoryService categoryRepository, SyncService migrationService, LoginMigrator updater, SecureStorage preferences, PreferenceStore preferencesWriter, DeviceInfo environment, UserAccountService featureToggles, AuthorizationUseCase pollingService) {
        this.navigator = navigator;
        this.configRepository = configRepository;
        this.analytics = analytics;
        this.categoryRepository = categoryRepository;
        this.migrationService = migrationService;
        this.updater = updater;
        this.preferencesStore = preferences;
        this.preferencesWriter = preferencesWriter;
        this.environment = environment;
        this.featureToggles = featureToggles;
        this.pollingService = pollingService;
    }

    /**
     * True when "login-qr" appears anywhere in the text. The pattern has no group, so matchGroup
     * returns "" rather than null on a hit.
     */
    private boolean isLoginQrUrl(String url) {
        return matchGroup(url, "login-qr") != null;
    }

    /**
     * Same group-less check as isLoginQrUrl, here for "ViewQuote-ShowQuote".
     */
    private boolean isViewQuoteUrl(String url) {
        return matchGroup(url, "ViewQuote-ShowQuote") != null;
    }

    /**
     * Maps authorization failures to UI. Not logged in opens the login screen, not authorized
     * shows the scan-not-allowed message, and any other error shows a generic error.
     */
    private void onScanError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        if (throwable instanceof NotLoggedInException) {
            navigator.showLogin(false);
        } else if (throwable instanceof NotAuthorizedException) {
            navigator.showError(Localizer.getString("mywuerth_error"), Localizer.getString("scan_and_go_not_allowed_message"));
        } else {
            navigator.showError(Localizer.getString("mywuerth_error"), Localizer.getString("wuerthapp_error_unknown"));
        }
    }

    /**
     * Runs on the main thread when authorize() emits and opens FendeMex for the plant.
     */
    private void onScanResult(String plant, Boolean authenticated) throws Throwable {
        navigator.openFendeMex(plant);
    }

    /**
     * Chooses the screen from the first category result's type: "PRODUCT" opens model detail, and
     * any other type opens the category.
     */
    private void onCatalogLoaded(String category, String product, String action, boolean register, GetCategoryResponse categoryResponse) throws Throwable {
        navigator.hideLoading();
        String resultType = categoryResponse.getCategoryResult().get(0).getResultType();
        if ("PRODUCT".equals(resultType)) {
            navigator.openModelDetail(category, product, action, register);
        } else {
            navigator.openCategory(category, product, action, register);
        }
    }

    private void onCatalogError(Throwable throwable) throws Throwable {
        navigator.hideLoading();
        throwable.printStackTrace();
    }

    /**
     * Makes the same choice as onCatalogLoaded, for web-link cyid paths. These carry no media
     * code, so the action passed on is null.
     */
    private void onProductLoaded(String category, String product, boolean register, GetCategoryResponse categoryResponse) throws Throwable {
        navigator.hideLoading();
        String resultType = categoryResponse.getCategoryResult().get(0).getResultType();
        if ("PRODUCT".equals(resultType)) {
            navigator.openModelDetail(category, product, null, register);
        } else {
            navigator.openCategory(category, product, null, register);
        }
    }

    /**
     * When the category lookup fails, the full original URI string is handed to openChooser.
     */
    private void onProductError(URI uri, Throwable throwable) throws Throwable {
        navigator.hideLoading();
        navigator.openChooser(uri.toString());
        throwable.printStackTrace();
    }

    /**
     * Combines one materialized notification from each migration download. getValue() is null for
     * an error notification, so a non-null value means that download succeeded. A successful
     * config records the current app version code. The result is true only when both downloads
     * succeeded.
     */
    private Boolean onMigrationDataReady(Boolean config, Boolean translation) throws Throwable {
        if(config != null) {
            int appVersion = environment.getAppVersionCode();
            preferencesStore.put("preferences_last_config_update_version", Integer.toString(appVersion));
        }
        if(translation != null) {
            System.out.println("translation downloaded: " + config);
        }
        if(config != null && translation != null) return true;
        return false;
    }

    /**
     * True passes this router to updater.migrate; false only hides the loading indicator.
     */
    private void onMigrationResult(Boolean successful) throws Throwable {
        if(successful) {
            updater.migrate(this);
        } else {
            finishLoading();
        }
    }

    private void onMigrationError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        finishLoading();
    }

    /**
     * Has three outcomes: null when the pattern occurs nowhere in the input, "" when the pattern
     * has no group 1, and otherwise group 1 of the first match. find() searches anywhere, so
     * patterns are unanchored unless they say otherwise. Example: "/de/ABC 1.cgid" with ([A-Z0-9
     * _]+).cgid yields "ABC 1".
     */
    private String matchGroup(String input, String pattern) {
        Pattern zcpRegexPattern = Pattern.compile(pattern);
        Matcher zcpRegexMatcher;
        zcpRegexMatcher = zcpRegexPattern.matcher(input);
        String result;
        if(zcpRegexMatcher.find()) {
            try {
                result = zcpRegexMatcher.group(1);
            } catch(Exception e) {
                result = "";
            }
        } else {
            result = null;
        }

        return result;
    }

    /**
     * The dot before cgid is unescaped, so any single character separates the id from the suffix.
     * Ids may contain uppercase letters, digits, spaces and underscores.
     */
    private String extractCgid(String path) {
        return matchGroup(path, "([A-Z0-9 _]+).cgid");
    }

    /**
     * Unlike cgid, cyid ids also allow lowercase letters and hyphens.
     */
    private String extractCyid(String path) {
        return matchGroup(path, "([A-Za-z0-9\\- _]+).cyid");
    }

    /**
     * Splits the query on & and each pair on the first = only, so values may contain =. Returns
     * the first value whose key matches exactly. Pairs without = are skipped. Nothing is decoded,
     * so the caller's choice of getQuery or getRawQuery decides whether escapes remain. Example:
     * "a=1&b=x=y" with b returns "x=y".
     */
    private String getQueryParam(String query, String param) {
        if(query == null) return null;
        String[] parts = query.split("&");
        for(String part : parts) {
            String[] keyValue = part.split("=", 2);
            String key = keyValue[0];
            String value = null;
            if(keyValue.length > 1) {
                value = keyValue[1];
                if(key.equals(param)) return value;
            }
        }
        return null;
    }

    /**
     * URL-decodes the found value as UTF-8, turning + into a space and %XX escapes into
     * characters. A missing parameter stays null.
     */
    private String getDecodedQueryParam(String query, String param) {
        String result = getQueryParam(query, param);
        try {
            if (result != null) result = URLDecoder.decode(result, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Returns the id of the first supported company whose webshop URL contains the host as a
     * substring, or null when none does.
     */
    private String findCompanyId(String host) {
        for(ConfigResponse.CompanyConfig config : configRepository.getConfig().getSupportedCompanies()) {
            if(config.getWebshopUrl().contains(host)) {
                return config.getCompanyID();
            }
        }
        return null;
    }

    /**
     * Uses the same id character set as cgid, followed by any character and "sku".
     */
    private String extractSku(String url) {
        return matchGroup(url, "([A-Z0-9 _]+).sku");
    }

    /**
     * Handles links on the market scheme. With a query, payment-return paths are checked first,
     * then receipt-payment hosts, and then the screen parameter picks a target. Without a query,
     * only the fixed payment result paths at the end are recognised.
     */
    private void routeSharedLink(boolean register, URI uri) {
        if (uri.getQuery() != null) {
            if ("/PayPalSuccess".equals(uri.getPath())) {
                // returnurl is read from the raw query, so it reaches onPaymentSuccess still
                // percent-encoded.
                String token = this.getQueryParam(uri.getRawQuery(), "returnurl");
                this.navigator.onPaymentSuccess(token);
            } else if ("/PayPalCancel".equals(uri.getPath())) {
                this.navigator.onPaymentCancel();
            } else if ("/CreditCardSuccess".equals(uri.getPath())) {
                String token = this.getQueryParam(uri.getRawQuery(), "returnurl");
                this.navigator.onPaymentSuccess(token);
            } else if ("/CreditCardCancel".equals(uri.getPath())) {
                this.navigator.onPaymentCancel();
            } else {
                String receiptNo;
                if ("receiptPaymentSuccess".equals(uri.getHost())) {
                    // Receipt results are recognised by host rather than path, e.g.
                    // <scheme>://receiptPaymentSuccess?ReceiptNo=42.
                    receiptNo = this.getQueryParam(uri.getQuery(), "ReceiptNo");
                    this.navigator.onReceiptPaymentResult(receiptNo, true);
                } else if ("receiptPaymentFail".equals(uri.getHost())) {
                    receiptNo = this.getQueryParam(uri.getQuery(), "ReceiptNo");
                    this.navigator.onReceiptPaymentResult(receiptNo, false);
                } else {
                    String topic;
                    String topic1;
                    String loginText;
                    String idpOrderNo;
                    String orderID;
                    String query;
                    boolean success;
                    boolean withCustomerNumber;
                    // Only links with a screen parameter go further. mediaCode is read once and
                    // passed as the action to the catalog, model and product screens. A screen
                    // value that matches no case falls through the switch and does nothing.
                    if ((topic = this.getQueryParam(uri.getQuery(), "screen")) != null) {
                        loginText = this.getQueryParam(uri.getQuery(), "mediaCode");
                        String startTime;
                        switch(topic) {
                            case "Search":
                                // The term is decoded from the raw query, so an encoded %26 stays
                                // inside the term instead of splitting it at the & step.
                                topic1 = this.getDecodedQueryParam(uri.getRawQuery(), "query");
                                this.navigator.openSearch(topic1);
                                break;
                            case "DashboardWidget":
                                idpOrderNo = this.getQueryParam(uri.getQuery(), "firstSpiritId");
                                this.navigator.openDashboardWidget(idpOrderNo);
                                break;
                            case "Dashboard":
                                this.navigator.openDashboard();
                                break;
                            case "Topsellers":
                                this.navigator.openTopsellers();
                                break;
                            case "Catalog":
                                // Catalog needs a lookup to know whether the target is a product
                                // or a category, so it shows loading and queries
                                // categoryRepository asynchronously. The lambdas use effectively
                                // final copies of the locals.
                                startTime = this.getQueryParam(uri.getQuery(), "catalogId");
                                query = this.getQueryParam(uri.getQuery(), "catalog");
                                // A missing catalog becomes "" for navigation, while the possibly
                                // null raw value goes to the lookup.
                                orderID = query != null ? query : "";
                                this.navigator.showLoading(Localizer.getString("webview_loading"));
                                final String catalogId = startTime;
                                final String catalogName = orderID;
                                this.categoryRepository.getCategory(query, startTime).observeOn(MainThreadScheduler.getInstance()).subscribeOn(Schedulers.io()).subscribe((result) -> {
                                    this.onCatalogLoaded(catalogName, catalogId, loginText, register, result);
                                }, (throwable) -> {
                                    this.onCatalogError(throwable);
                                });
                                break;
                            case "ModelDetail":
                                startTime = this.getQueryParam(uri.getQuery(), "modelId");
                                query = this.getQueryParam(uri.getQuery(), "catalog");
                                orderID = query != null ? query : "";
                                this.navigator.openModelDetail(orderID, startTime, loginText, register);
                                break;
                            case "ProductDetail":
                                topic1 = this.getQueryParam(uri.getQuery(), "sku");
                                // site is read from the raw query, while sku comes from the
                                // decoded query.
                                startTime = this.getQueryParam(uri.getRawQuery(), "site");
                                this.navigator.openProductDetail(topic1, startTime, loginText, register);
                                break;
                            case "Login":
                                startTime = this.getQueryParam(uri.getQuery(), "registerSuccessful");
                                query = this.getQueryParam(uri.getQuery(), "newCustomer");
                                orderID = this.getQueryParam(uri.getQuery(), "CustomerNumber");
                                idpOrderNo = this.getQueryParam(uri.getQuery(), "Login");
                                // Boolean.parseBoolean treats an absent value, or any value other
                                // than "true" in any case, as failure.
                                success = Boolean.parseBoolean(startTime);
                                // A customer number counts only when it is present and non-empty.
                                withCustomerNumber = orderID != null && orderID.length() > 0;
                                if (success) {
                                    // Success analytics run only when newCustomer is given. Each
                                    // of the four combinations of new or existing and with or
                                    // without customer number sends its own label and follow-up
                                    // call.
                                    if (query != null) {
                                        if (Boolean.parseBoolean(query)) {
                                            if (withCustomerNumber) {
                                                this.analytics.showArticleCount("new customer approved");
                                                this.analytics.showRetryDialog();
                                            } else {
                                                this.analytics.showArticleCount("new customer");
                                                this.analytics.hideSpinner();
                                            }
                                        } else if (withCustomerNumber) {
                                            this.analytics.showArticleCount("existing customer approved");
                                            this.analytics.hideKeyboard();
                                        } else {
                                            this.analytics.showArticleCount("existing customer");
                                            this.analytics.hideProgress();
                                        }

                                        // New customers pass 4 to removeItem and existing ones
                                        // pass 3.
                                        int id = Boolean.parseBoolean(query) ? 4 : 3;
                                        this.analytics.removeItem(id);
                                    }
                                } else {
                                    // On failure the label depends on newCustomer alone; a missing
                                    // value counts as an existing customer.
                                    this.analytics.showArticleCount(Boolean.parseBoolean(query) ? "failure new customer" : "failure existing customer");
                                }

                                // Customer and user ids are stored whenever they are present, even
                                // after a failed registration, before the login screen opens.
                                if (orderID != null) {
                                    this.preferencesWriter.put("preferences_customer_id", orderID);
                                }

                                if (idpOrderNo != null) {
                                    this.preferencesWriter.put("preferences_user_id", idpOrderNo);
                                }

                                this.navigator.showLogin(true);
                                // The newCustomer text is stored as given, not normalized to true
                                // or false.
                                if (query != null) {
                                    this.preferencesStore.put("preferences_is_new_customer", query);
                                }
                                break;
                            case "Profile":
                                this.navigator.openProfile();
                                break;
                            case "Cart":
                                this.navigator.openCart();
                                break;
                            case "BranchFinder":
                                this.navigator.openBranchFinder(BranchFinderView.BranchFinderAction.BRANCH_FINDER, "");
                                break;
                            case "BranchList":
                                topic1 = this.getQueryParam(uri.getQuery(), "companyId");
                                startTime = this.getQueryParam(uri.getQuery(), "countryISO");
                                query = this.getQueryParam(uri.getQuery(), "filters");
                                // Each |-separated filter is lowercased and looked up in
                                // BRANCH_FILTERS. Without a filters parameter an empty array is
                                // passed.
                                List<String> filterKeys = new ArrayList<>();
                                String[] filters = new String[0];
                                if (query != null) {
                                    String[] filterItems = query.split("\\|");

                                    for (String singleFilter : filterItems) {
                                        String localizedFilterKey = singleFilter.toLowerCase();
                                        filterKeys.add(BranchFilterItem.BRANCH_FILTERS.get(localizedFilterKey));
                                    }

                                    filters = filterKeys.toArray(new String[0]);
                                }

                                this.navigator.openBranchList(topic1, startTime, filters, register);
                                break;
                            case "BranchDetail":
                                startTime = this.getQueryParam(uri.getQuery(), "branchId");
                                query = this.getQueryParam(uri.getQuery(), "source");
                                // The source defaults to "deeplink" when the link gives none.
                                this.navigator.openBranchDetail(startTime, query == null ? "deeplink" : query);
                                break;
                            case "Website":
                                // The target is decoded from the raw query, so its own encoded ?
                                // and & stay inside the value.
                                query = this.getDecodedQueryParam(uri.getRawQuery(), "url");
                                this.navigator.openWebsite(query);
                                break;
                            case "OrderDetail":
                                // Order details open only for a logged-in user whose company
                                // config enables extended order history; otherwise the link is
                                // ignored.
                                if (this.featureToggles.isLoggedIn() && this.configRepository.getCurrentCompanyConfig().isOrderHistoryExtended()) {
                                    startTime = this.getQueryParam(uri.getQuery(), "erpOrderNo");
                                    query = this.getQueryParam(uri.getQuery(), "orderUuid");
                                    this.navigator.openOrderDetail(startTime, query);
                                }
                                break;
                            case "ApprovalOrderDetail":
                                startTime = this.getQueryParam(uri.getQuery(), "workflowId");
                                this.navigator.openApprovalOrderDetail(startTime);
                                break;
                            case "GarneTo":
                                this.navigator.openGarneTo();
                                break;
                            case "ZenteRa":
                                this.navigator.openZenteRa();
                                break;
                            case "WiperFinder":
                                this.navigator.openWiperFinder();
                                break;
                            case "FendeMex":
                                ConfigResponse.CompanyConfig companyConfig = this.configRepository.getCurrentCompanyConfig();
                                topic1 = this.getQueryParam(uri.getQuery(), "plant");
                                // Runs only when a plant is given and SCAN_AND_GO is not among the
                                // company's deactivated features. A null list counts as nothing
                                // deactivated.
                                success = companyConfig.getDeactivatedFeatures() == null || !companyConfig.getDeactivatedFeatures().contains(FeatureFlags.SCAN_AND_GO);
                                if (topic1 != null && success) {
                                    this.handleFendeMex(topic1);
                                }
                                break;
                            case "EarProtection":
                                this.navigator.openEarProtection();
                        }
                    }
                }
            }
        } else if ("/AliPaySuccess".equals(uri.getPath())) {
            // Without a query only these exact paths are recognised, each passing a fixed label or
            // a cancel to the navigator.
            this.navigator.onPaymentSuccess("AliPay");
        } else if ("/AliPayCancel".equals(uri.getPath())) {
            this.navigator.onPaymentCancel();
        } else if ("/CECCSuccess".equals(uri.getPath())) {
            this.navigator.onPaymentSuccess("Computop");
        } else if ("/CECCCancel".equals(uri.getPath())) {
            this.navigator.onPaymentCancel();
        } else if ("/CicCreditCardSuccess".equals(uri.getPath())) {
            this.navigator.onPaymentSuccess("CICSuccess");
        } else if ("/CicCreditCardCancel".equals(uri.getPath())) {
            this.navigator.onPaymentSuccess("CICCancel");
        } else if ("/FISFail".equals(uri.getPath())) {
            this.navigator.onPaymentCancel();
        } else if ("/FISSuccess".equals(uri.getPath())) {
            this.navigator.onPaymentSuccess("Fiserv");
        }

    }

    private void handleMigrationLink(URI uri) {
        String returnScheme = getQueryParam(uri.getQuery(), "returnUrl");
        if(returnScheme == null) return;
        final String returnUrl = returnScheme + "://link/AppMigration";
        String url = updater.appendQueryParams(returnUrl);
        navigator.openChooser(url);
    }

    /**
     * Forwards UTM data only when source, medium and campaign are all present. The path then picks
     * the target in a fixed order: the exact payment path, cyid, sku, ViewCurrentReq, ViewQuote, a
     * bare three-segment path, login-qr, and finally openChooser for anything else.
     */
    private void handleWebLink(boolean register, URI uri) {
        // analytics data
        String query = uri.getQuery();
        if(query != null) {
            String source = getQueryParam(uri.getQuery(), "utm_source");
            String medium = getQueryParam(uri.getQuery(), "utm_medium");
            String campaignName = getQueryParam(uri.getQuery(), "utm_campaign");
            if (source != null && medium != null && campaignName != null) {
                this.analytics.updateItem(source, medium, campaignName);
            }
        }
        if("/wuerthpay".equals(uri.getPath())) {
            String receiptNo = getQueryParam(uri.getQuery(), "receiptNo");
            String dorsQuotationNo = getQueryParam(uri.getQuery(), "receiptDate");
            String merchantId = getQueryParam(uri.getQuery(), "customerID");
            navigator.openSylarixPay(receiptNo, dorsQuotationNo, merchantId);
            return;
        }

        String product;
        String tabToSelect;
        String category;
        // A cyid path needs a category lookup to choose between product and category view, so it
        // loads asynchronously. The cgid may be null when the path has none.
        if(extractCyid(uri.getPath()) != null) {
            product = extractCyid(uri.getPath());
            category = extractCgid(uri.getPath());
            navigator.showLoading(Localizer.getString("webview_loading"));
            final String productId = product;
            final String categoryId = category;
            categoryRepository.getCategory(category, product).observeOn(MainThreadScheduler.getInstance()).subscribeOn(Schedulers.io()).subscribe((result) -> {
                this.onProductLoaded(categoryId, productId, register, result);
            }, (throwable) -> {
                this.onProductError(uri, throwable);
            });
        } else if(extractSku(uri.getPath()) != null) {
            product = extractSku(uri.getPath());
            // For sku paths the site comes from matching the link's host against the company
            // configs, and no tab is selected.
            category = findCompanyId(uri.getHost());
            tabToSelect = null;
            navigator.openProductDetail(product, category, tabToSelect, register);
        } else if(isViewCurrentReq(uri.getPath())) {
            navigator.openCart();
        } else if(isViewQuoteUrl(uri.getPath())) {
            tabToSelect = getDecodedQueryParam(uri.getQuery(), "QuoteNo");
            navigator.openQuote(tabToSelect);
        } else if(uri.getPath().matches("^\\/[a-z]{2}\\/[A-Z]{2}\\/[A-Z]{3}\\/?$")){
            navigator.openDashboard();
        } else if(isLoginQrUrl(uri.getPath())){
            // The QR token is read without decoding.
            tabToSelect = getQueryParam(uri.getQuery(), "token");
            navigator.loginWithQrToken(tabToSelect);
        }else {
            navigator.openChooser(uri.toString());
        }
    }

    /**
     * Imports account data sent on /AppMigration. The decoded customer, partner, mobile and
     * password go to PreferenceStore when present; the company code and the decoded cart go to
     * SecureStorage. It then downloads login state and translations in parallel and zips them into
     * one success flag for onMigrationResult.
     */
    private void handleAppMigration(URI uri) {
        if(uri.getQuery() != null) {
            if("/AppMigration".equals(uri.getPath())) {
                String customer = getDecodedQueryParam(uri.getRawQuery(), "customer");
                String partner = getDecodedQueryParam(uri.getRawQuery(), "partner");
                String mobileNumber = getDecodedQueryParam(uri.getRawQuery(), "mobile");
                String password = getDecodedQueryParam(uri.getRawQuery(), "password");
                String companyCode = getQueryParam(uri.getQuery(), "companycode");
                // An absent cart leaves cartItems as "", and an empty cart is not stored.
                String cart = getQueryParam(uri.getRawQuery(), "cart");
                String cartItems = "";
                try {
                    if(cart != null) cartItems = URLDecoder.decode(cart, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                if(customer != null) preferencesWriter.put("preferences_customer_id", customer);
                if(partner != null) preferencesWriter.put("preferences_user_id", partner);
                if(mobileNumber != null) preferencesWriter.put("preferences_mobile_number", mobileNumber);
                if(password != null) preferencesWriter.put("preferences_password", password);
                // companycode is stored without a null check and without decoding.
                preferencesStore.put("preferences_company_code", companyCode);
                if(cartItems.length() > 0) preferencesStore.put("preferences_current_cart", cartItems);

                // materialize turns each value or error into a notification, and completions are
                // filtered out. This lets zipWith pair one result from each source even when one
                // of them fails.
                Observable<Notification<Boolean>> configLoader = configRepository.fetchLoginState().materialize().filter((n) -> !n.isOnComplete());
                // The translation file set depends on the platform: secondaryFileIds on iOS,
                // primaryFileIds otherwise.
                Observable<Notification<Boolean>> translationLoader = migrationService.fetchTranslations(environment.getPlatform() == DeviceInfo.IOS
                        ? TranslationRepository.secondaryFileIds : TranslationRepository.primaryFileIds).materialize().filter((n) -> !n.isOnComplete());

                navigator.showLoading(Localizer.getString("loading_migration"));
                // onMigrationDataReady reduces each zipped pair to one flag. The downloads run on
                // io and the result arrives on the main thread.
                configLoader.zipWith(translationLoader, (config, translation) -> onMigrationDataReady(config.getValue(), translation.getValue())).observeOn(MainThreadScheduler.getInstance()).subscribeOn(Schedulers.io()).subscribe((result) -> {
                    this.onMigrationResult(result);
                }, (throwable) -> {
                    this.onMigrationError(throwable);
                });
            }
        }
    }

    /**
     * The pattern has no group, so a hit returns "" and a miss returns null.
     */
    private boolean isViewCurrentReq(String url) {
        return matchGroup(url, ".*ViewCurrentReq-.*") != null;
    }

    /**
     * Ends the loading state shown for a migration; it is called on a false migration result or a
     * migration error.
     */
    public void finishLoading() {
        navigator.hideLoading();
    }

    /**
     * Hides loading, clears content and resets navigation, in that order.
     */
    @Override
    public void resetView() {
        navigator.hideLoading();
        navigator.clearContent();
        navigator.resetNavigation();
    }

    /**
     * Shows a wait message, runs authorization on io and reports on the main thread. doFinally
     * hides the indicator whether authorization succeeds or fails, and onScanResult or onScanError
     * picks the screen.
     */
    void handleFendeMex(final String plant) {
        navigator.showLoading(Localizer.getString("applications_garneto_please_wait"));
        pollingService.authorize()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .doFinally(() -> navigator.hideLoading())
                .subscribe((result) -> {
                    this.onScanResult(plant, result);
                }, (error) -> {
                    this.onScanError(error);
                });
    }

    // handle the supplied deeplink, returns if the deeplink was successfully parsed
    public boolean handleDeeplink(String deeplink, boolean register) {
        System.out.println("Deeplink: handle URL: " + deeplink);
        try {
            URI uri = new URI(deeplink);

            if(AppConfig.getMarket().equals(uri.getScheme())) {
                // shared link
                routeSharedLink(register, uri);
            } else if("https".equals(uri.getScheme()) || "http".equals(uri.getScheme())) {
                // web link

                // extract app tracking data
                handleWebLink(register, uri);
            } else if("wuerthglobalapp".equals(uri.getScheme())) {
                // migration link from global app
                handleMigrationLink(uri);
            } else if("wuerthspecificapp".equals(uri.getScheme())) {
                // migration link from specific app
                handleAppMigration(uri);
            }

            // True means only that the string parsed as a URI; a valid URI whose scheme matches no
            // branch still returns true without routing anything.
            return true;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }
}
