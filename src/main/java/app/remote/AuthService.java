/*
 * Logs a user in against a remote REST API and carries the result into preferences, session state
 * and the shopping cart. performLogin sends the request and first recovers from customer-not-found
 * answers, either by looking up the customer's sites and retrying per live supported company or by
 * retrying with prefixed customer numbers. It then rejects what is still not found, stores
 * settings and the serialized response, and fetches the local and priced carts. The carts are
 * reconciled on the main thread and local-only items are pushed back on the io scheduler.
 * registerAccount, changePassword and updateProfile each set the shared companyId field and return
 * this chain, while logout and deactivateUser tear the session back down.
 */
package app.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.AuthenticateUserQRRequest;
import com.torlera.core.models.services.AuthenticateUserQRResponse;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.DeactivateUserResponse;
import com.torlera.core.models.services.GetCustomerChannelRequest;
import com.torlera.core.models.services.GetCustomerChannelResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.LoginRequest;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.ResetPasswordResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;

import app.errors.NoLoginSiteException;
import app.errors.CustomerOffException;
import app.errors.DeactivateException;
import app.errors.NotAuthorizedException;
import app.errors.NoCustomerException;
import app.errors.UnknownErrorException;

import app.shop.CartListener;
import app.shop.CartTotals;
import app.shop.CompanyCheck;
import app.shop.FlexibleBooleanAdapter;
import app.shop.MainThreadScheduler;
import app.shop.ShopSessionIdHolder;
import app.shop.SessionState;
import app.shop.Tuple;
import app.shop.TrackingNameMapper;

import app.contracts.BranchRepository;
import app.contracts.DeviceInfo;
import app.contracts.LoginStore;
import app.contracts.PreferenceStore;
import app.contracts.SecureStorage;

import app.presenter.MainScreenPresenter;

import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Bound as a single instance by the injector, so the mutable companyId below is shared by every
 * caller and holds whatever the most recent login entry point passed in.
 */
@Singleton
public class AuthService implements UserAccountService {

    /**
     * Set by registerAccount, changePassword and updateProfile and read only in
     * persistLoginResponse; it stays null until one of those runs.
     */
    private String companyId;
    private final ApiClient apiClient;
    private final ShoppingCartService shoppingCartService;
    private final SecureStorage secureStorage;
    private final PreferenceStore preferenceStore;
    private final BranchRepository branchRepository;
    private final LoginStore loginStore;
    private final ConfigProvider configProvider;
    private final CartService cartService;
    private final TrackingNameMapper trackingNameMapper;
    private final CompanyCheck companyCheck;
    private final QuotationApi quotationApi;
    private final ApprovalService approvalService;
    private final DeviceInfo deviceInfo;

    /**
     * The concrete RemoteConfigRepository and CartServiceImpl arguments are held through their
     * ConfigProvider and CartService types.
     */
    @Inject
    public AuthService(ApiClient apiClient, ShoppingCartService shoppingCartService,
            SecureStorage secureStorage, PreferenceStore preferenceStore,
            BranchRepository branchRepository, LoginStore loginStore,
            RemoteConfigRepository configProvider, CartServiceImpl cartService,
            TrackingNameMapper trackingNameMapper, CompanyCheck companyCheck,
            QuotationApi quotationApi, ApprovalService approvalService, DeviceInfo deviceInfo) {
        this.apiClient = apiClient;
        this.shoppingCartService = shoppingCartService;
        this.secureStorage = secureStorage;
        this.preferenceStore = preferenceStore;
        this.branchRepository = branchRepository;
        this.loginStore = loginStore;
        this.configProvider = configProvider;
        this.cartService = cartService;
        this.trackingNameMapper = trackingNameMapper;
        this.companyCheck = companyCheck;
        this.quotationApi = quotationApi;
        this.approvalService = approvalService;
        this.deviceInfo = deviceInfo;
    }

    /**
     * The {domain}, {company} and {locale} placeholders are left for ApiClient to fill. The
     * attached LoginErrorChecker lets OK, NOCUST, NOUSER and ERROR_USERNAME through as values and
     * throws for every other status, so later stages only branch on those four.
     */
    private Observable<LoginResponse> sendLoginRequest(LoginRequest loginRequest) {
        return apiClient.request(
                new Request<>(LoginResponse.class)
                        .setUrl("https://{domain}/EXT-REST-API/{company}/authenticateUser/{locale}/1.1;sid=")
                        .setRequestBody(loginRequest)
                        .setErrorChecker(new LoginErrorChecker(shoppingCartService)));
    }

    /**
     * Order matters: both not-found recoveries must run before checkLoginErrors, which turns any
     * remaining not-found status into NotAuthorizedException. Settings are stored before the
     * response is persisted and the carts are fetched.
     */
    private Observable<Boolean> performLogin(LoginRequest loginRequest) {
        // mergeCartItems calls cart listeners, so it runs on the main-thread scheduler. The stream
        // then moves back to io before mergeCarts and onLoginComplete issue further network calls.
        return sendLoginRequest(loginRequest)
                .flatMap(response -> handleCustomerNotFound(loginRequest, response))
                .flatMap(response -> handleLoginResponse(loginRequest, response))
                .flatMap(response -> checkLoginErrors(response))
                .flatMap(response -> storeLoginSettings(loginRequest, response))
                .flatMap(response -> persistLoginResponse(loginRequest, response))
                .flatMap(response -> loadShoppingCart(response))
                .observeOn(MainThreadScheduler.getInstance())
                .map(tuple -> mergeCartItems(tuple))
                .observeOn(Schedulers.io())
                .flatMap(list -> mergeCarts(list))
                .flatMap(merged -> onLoginComplete(merged));
    }

    // Tries the customer's sites one by one until a live company of this build answers the login.
    private Observable<LoginResponse> loginWithCompanies(List<String> siteIds,
            LoginRequest loginRequest, String fallbackCompanyCode) {
        // An empty site list fails with NoLoginSiteException; this is also where recursion ends
        // after every site has been tried and answered not-found.
        if (siteIds.size() <= 0) {
            return Observable.error(new NoLoginSiteException());
        }

        // Only the first site in the list is compared against the supported companies; a match
        // must also be live before its code and the default shop locale are stored.
        boolean siteMatchesBuild = false;
        for (ConfigResponse.CompanyConfig companyConfig : configProvider.getConfig()
                .getSupportedCompanies()) {
            if (siteIds.get(0).equals(companyConfig.getCompanyID()) && companyConfig.isLive()) {
                siteMatchesBuild = true;
                secureStorage.put("preferences_company_code", siteIds.get(0));
                secureStorage.put("preferences_default_locale",
                        configProvider.getCurrentCompanyConfig().getDefaultShopLocale());
                break;
            }
        }

        // The head is removed whether or not it matched, so the caller's list is mutated and must
        // be modifiable. For example, with sites [A, B] and A not live, A is removed and the
        // method recurses on [B]. If B matches and still answers NOCUST, retryForCompany recurses
        // on [] and the result is NoLoginSiteException.
        siteIds.remove(0);
        // When the last remaining site is not a live supported company, the result is
        // NotAuthorizedException rather than NoLoginSiteException.
        if (!siteMatchesBuild) {
            return siteIds.size() <= 0
                    ? Observable.error(new NotAuthorizedException())
                    : loginWithCompanies(siteIds, loginRequest, fallbackCompanyCode);
        }

        // A not-found answer moves on to the next site through retryForCompany. A stream error
        // goes to onCompanyError, which rethrows NotAuthorizedException and retries any other
        // error with the remaining sites.
        return sendLoginRequest(loginRequest)
                .flatMap(response -> retryForCompany(fallbackCompanyCode, siteIds, loginRequest, response))
                .onErrorResumeNext(error -> onCompanyError(fallbackCompanyCode, siteIds, loginRequest, error));
    }

    /**
     * An empty prefix list throws directly rather than returning Observable.error. The first call
     * always gets two prefixes, and later calls run inside retryWithCustomer's flatMap, so the
     * throw surfaces as a stream error.
     */
    private Observable<LoginResponse> loginWithCustomerPrefix(LoginRequest loginRequest,
            List<String> customerPrefixes, String customerId) {
        if (customerPrefixes.size() == 0) {
            throw new NotAuthorizedException();
        }

        // customerId stays the unprefixed original, so prefixes never stack. With "123", the
        // request is tried as "601123", then as "603123". After the list runs out, the request
        // keeps the last prefixed ID.
        String prefixedCustomerId = customerPrefixes.get(0) + customerId;
        customerPrefixes.remove(0);
        loginRequest.setCustomerID(prefixedCustomerId);
        return sendLoginRequest(loginRequest)
                .flatMap(response -> retryWithCustomer(loginRequest, customerPrefixes, customerId, response));
    }

    /**
     * The "\\A" delimiter makes the whole stream a single token, so next() returns the full
     * resource text; an empty resource yields "".
     */
    private String readBundledConfig() {
        InputStream stream = getClass().getResourceAsStream("/mitarbeitershop.json");
        Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
        String configJson = scanner.hasNext() ? scanner.next() : "";
        scanner.close();
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return configJson;
    }

    // Retries an unknown customer with the 601/603 customer number prefixes.
    private Observable<LoginResponse> retryWithFallbackCustomers(LoginRequest loginRequest,
            LoginResponse loginResponse) {
        if (("NOCUST".equals(loginResponse.getStatusCode())
                || "NOUSER".equals(loginResponse.getStatusCode()))
                && companyCheck.isValidForCompany("1601")) {
            // The list is copied into an ArrayList because loginWithCustomerPrefix removes from
            // it, and the fixed-size list from Arrays.asList would throw
            // UnsupportedOperationException on remove.
            List<String> prefixes = new ArrayList<>(
                    Arrays.asList("601", "603"));
            String customerId = loginRequest.getCustomerID();
            // Any failure, including NotAuthorizedException once both prefixes are used up, falls
            // back to the original not-found response, which checkLoginErrors then rejects.
            return loginWithCustomerPrefix(loginRequest, prefixes, customerId)
                    .onErrorResumeNext(error -> passLoginResponse(loginResponse, error));
        }

        return Observable.just(loginResponse);
    }

    /**
     * Reads the customer and user IDs from the current session and hands them to loginStore.
     * deactivateUser maps this before logoutAndClear, so the IDs are read before logout clears the
     * session.
     */
    private DeactivateUserResponse clearUserRegistration(DeactivateUserResponse response)
            throws Throwable {
        loginStore.saveCredentials(getLoginResponse().getUser().getCustomerID(),
                getLoginResponse().getUser().getUserID());
        return response;
    }

    private DeactivateUserResponse logoutAndClear(DeactivateUserResponse response)
            throws Throwable {
        logout();
        return response;
    }

    /**
     * The stored company code, or "1401" when none is stored, is captured once and used as the
     * fallback code that each failed site attempt writes back.
     */
    private Observable<LoginResponse> loginWithSiteIds(LoginRequest loginRequest,
            GetCustomerChannelResponse channelResponse) throws Throwable {
        String company = secureStorage.get("preferences_company_code", "1401");
        return loginWithCompanies(channelResponse.getSiteIds(), loginRequest, company);
    }

    /**
     * Turns any failure of the channel lookup or of the per-site logins into the original
     * not-found response, so the flow goes on to the prefix retries.
     */
    private static ObservableSource<LoginResponse> recoverWithResponse(LoginResponse loginResponse, Throwable t)
            throws Throwable {
        return Observable.just(loginResponse);
    }

    /**
     * A non-empty list holds local-only cart items from mergeCartItems and is sent with the
     * "merge-use-local" mode; that call's Boolean becomes the merged flag. An empty list yields
     * false.
     */
    private Observable<Boolean> mergeCarts(List list) throws Throwable {
        if (list.size() > 0) {
            return cartService.addItems(list, "merge-use-local");
        }
        return Observable.just(Boolean.FALSE);
    }

    /**
     * Runs on every successful login. After a merge, the chain's final value is whatever
     * cartService.isCartEmpty() emits; otherwise it is true.
     */
    private ObservableSource<Boolean> onLoginComplete(Boolean merged) throws Throwable {
        quotationApi.resetQuotationFilter();
        approvalService.refresh();
        if (merged) {
            return cartService.isCartEmpty();
        }
        return Observable.just(true);
    }

    /**
     * The channel lookup runs only when the request carries a customer ID, which among the entry
     * points shown only updateProfile sets.
     */
    private Observable<LoginResponse> handleCustomerNotFound(LoginRequest loginRequest,
            LoginResponse loginResponse) throws Throwable {
        boolean customerNotFound = "NOCUST".equals(loginResponse.getStatusCode())
                || "NOUSER".equals(loginResponse.getStatusCode());
        if (customerNotFound && loginRequest.getCustomerID() != null) {
            return fetchCustomerChannel(loginRequest.getCustomerID())
                    .flatMap(channelResponse -> loginWithSiteIds(loginRequest, channelResponse))
                    .onErrorResumeNext(error -> recoverWithResponse(loginResponse, error));
        }
        return Observable.just(loginResponse);
    }

    /**
     * Receives either the first login answer or the answer recovered through the site lookup, and
     * applies the customer-prefix retries to it.
     */
    private ObservableSource<LoginResponse> handleLoginResponse(LoginRequest loginRequest,
            LoginResponse loginResponse) throws Throwable {
        return retryWithFallbackCustomers(loginRequest, loginResponse);
    }

    /**
     * With LoginErrorChecker filtering every login answer and the recoveries returning either
     * those answers or the original one, only OK responses get past this check.
     */
    private static ObservableSource<LoginResponse> checkLoginErrors(LoginResponse loginResponse) throws Throwable {
        if ("NOCUST".equals(loginResponse.getStatusCode())
                || "NOUSER".equals(loginResponse.getStatusCode())
                || "ERROR_USERNAME".equals(loginResponse.getStatusCode())) {
            throw new NotAuthorizedException();
        }
        return Observable.just(loginResponse);
    }

    private Observable<LoginResponse> storeLoginSettings(LoginRequest loginRequest,
            LoginResponse loginResponse) throws Throwable {
        storeUserPreferences(loginRequest, loginResponse);
        storeSettingsPreferences(loginResponse);

        // "-1" marks a value never stored, so showContracts is recorded on the first login only
        // and later logins keep that first value.
        if ("-1".equals(secureStorage.get("preferences_first_contract_response", "-1"))) {
            secureStorage.put("preferences_first_contract_response",
                    loginResponse.getSettings().isShowContracts() ? "1" : "0");
        }

        boolean isEmployee = "EMPLOYEE".equals(loginResponse.getSettings().getCustomerType());
        // Only employee logins while the current company config is "1401" replace the stored
        // branches with the single branch parsed from the bundled JSON resource.
        if (isEmployee && "1401".equals(configProvider.getCurrentCompanyConfig().getCompanyID())) {
            // The lenient adapter is registered for both Boolean.class and Boolean.TYPE because
            // Gson picks adapters by exact type, so boxed and primitive fields each need their own
            // registration.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Boolean.class, new FlexibleBooleanAdapter())
                    .registerTypeAdapter(Boolean.TYPE, new FlexibleBooleanAdapter())
                    .create();
            Branch branch = gson.fromJson(readBundledConfig(), Branch.class);
            Branch[] branches = {branch};
            branchRepository.saveBranches(branches);
        }

        return Observable.just(loginResponse);
    }

    /**
     * The serialized response kept here is what logout blanks. SessionState receives the password
     * from the request, and the companyId field set by the entry point is sent with the tracking
     * pair. The returned cart is treated downstream as the local cart.
     */
    private Observable<GetShoppingCartResponse> persistLoginResponse(LoginRequest loginRequest,
            LoginResponse loginResponse) throws Throwable {
        secureStorage.put("preferences_login_response",
                new Gson().toJson(loginResponse));
        SessionState.setSession(loginResponse.getUser().getCustomerID(),
                loginResponse.getUser().getUserID(),
                loginRequest.getMobileNumber(),
                loginResponse.getUser().getUserName(),
                loginRequest.getPassword(),
                loginResponse);
        shoppingCartService.showPair(companyId,
                trackingNameMapper.getCustomerTypeName(loginResponse.getSettings().getCustomerType()));
        return cartService.getCart();
    }

    /**
     * mergeCartItems reads the tuple by position: 0 is the local cart, 1 is the priced remote
     * cart, 2 is the listener set.
     */
    private static Tuple zipCartsResponse(GetShoppingCartResponse localCart,
            GetShoppingCartResponse cartResponse) throws Throwable {
        return new Tuple(localCart, cartResponse, SessionState.getListeners());
    }

    /**
     * The priced remote cart is fetched only after the local cart has arrived, and the two are
     * paired with the current listeners.
     */
    private Observable<Tuple> loadShoppingCart(GetShoppingCartResponse localCart) throws Throwable {
        return cartService.getCartWithPrice(null)
                .map(cartResponse -> zipCartsResponse(localCart, cartResponse));
    }

    /**
     * Every listener gets onCartRefreshed first. If both carts hold items, one listener resolves
     * the conflict and an empty list is returned. For example, local 2 and remote 5 go to
     * MainScreenPresenter if registered, else to any listener. Local 3 and remote 0 returns those
     * 3 items for merging, and everything else returns an empty list.
     */
    private static List mergeCartItems(Tuple tuple) throws Throwable {
        GetShoppingCartResponse localCart = (GetShoppingCartResponse) tuple
                .get(0);
        GetShoppingCartResponse cartResponse = (GetShoppingCartResponse) tuple
                .get(1);
        Set listeners = (Set) tuple.get(2);
        CartListener mainListener = null;

        // The tuple stores the listeners as a raw Set, so the element type is asserted by this
        // unchecked cast.
        for (CartListener listener : (Set<CartListener>) listeners) {
            listener.onCartRefreshed();
            if (listener instanceof MainScreenPresenter) {
                mainListener = listener;
            }
        }
        int remoteCartCount = CartTotals.countItems(cartResponse, true);
        int localCartCount = localCart.getCart().getItems().size();

        // Both carts hold items: let a listener, preferably the startup presenter, resolve it.
        if (localCartCount > 0 && remoteCartCount > 0) {
            // With no listeners registered, a conflict between two non-empty carts is not reported
            // to anyone.
            if (listeners.size() > 0) {
                CartListener target = mainListener != null ? mainListener
                        : (CartListener) listeners.iterator().next();
                target.onCartChanged(localCart, cartResponse);
            }
        }

        if (localCartCount > 0 && remoteCartCount == 0) {
            return localCart.getCart().getItems();
        }
        return new ArrayList();
    }

    /**
     * The fallback company code is written back before the next site is tried, so a site that
     * answered not-found does not stay stored as the company.
     */
    private Observable<LoginResponse> retryForCompany(String defaultCompany, List siteIds,
            LoginRequest loginRequest, LoginResponse loginResponse) throws Throwable {
        if ("NOCUST".equals(loginResponse.getStatusCode())
                || "NOUSER".equals(loginResponse.getStatusCode())) {
            secureStorage.put("preferences_company_code", defaultCompany);
            return loginWithCompanies(siteIds, loginRequest, defaultCompany);
        }
        return Observable.just(loginResponse);
    }

    /**
     * The fallback company code is restored on every error. NotAuthorizedException, including one
     * raised when no sites are left, ends the loop, while other errors move on to the remaining
     * sites.
     */
    private ObservableSource<LoginResponse> onCompanyError(String defaultCompany, List siteIds,
            LoginRequest loginRequest, Throwable error) throws Throwable {
        secureStorage.put("preferences_company_code", defaultCompany);
        return error instanceof NotAuthorizedException
                ? Observable.error(error)
                : loginWithCompanies(siteIds, loginRequest, defaultCompany);
    }

    /**
     * A not-found answer consumes the next prefix through loginWithCustomerPrefix; any other
     * status ends the prefix loop with that response.
     */
    private Observable<LoginResponse> retryWithCustomer(LoginRequest loginRequest, List customerPrefixes,
            String customerId, LoginResponse loginResponse) throws Throwable {
        if ("NOCUST".equals(loginResponse.getStatusCode())
                || "NOUSER".equals(loginResponse.getStatusCode())) {
            return loginWithCustomerPrefix(loginRequest, customerPrefixes, customerId);
        }
        return Observable.just(loginResponse);
    }

    /**
     * Used by retryWithFallbackCustomers to replace any prefix-retry error with the original
     * response.
     */
    private static ObservableSource<LoginResponse> passLoginResponse(LoginResponse loginResponse, Throwable t)
            throws Throwable {
        return Observable.just(loginResponse);
    }

    /**
     * Writes indexed pairs 1 to 18, without 4, from the login response. Index 2 is the pair
     * LoginErrorChecker removes on each OK answer, and it is set again here. clearCart runs after
     * all pairs are written.
     */
    private void storeSettingsPreferences(LoginResponse loginResponse) {
        shoppingCartService.addItem(1, "saleschannel",
                loginResponse.getSettings().getSalesChannel());
        shoppingCartService.addItem(2, "division",
                loginResponse.getSettings().getDivision());
        shoppingCartService.addItem(3, "marketsegment",
                loginResponse.getSettings().getMarketSegment());
        shoppingCartService.addItem(5, "areaOfBusiness",
                loginResponse.getSettings().getAreaOfBusiness());
        shoppingCartService.addItem(6, "customerType",
                loginResponse.getSettings().getCustomerType());
        shoppingCartService.addItem(7, "consumerGroup",
                loginResponse.getUser().getHighestPriorityConsumerGroup());
        shoppingCartService.addItem(8, "regioKey",
                loginResponse.getSettings().getRegioKey());
        shoppingCartService.addItem(9, "customerSalesStatus",
                loginResponse.getSettings().getCustomerSalesStatus());
        shoppingCartService.addItem(10, "plantId",
                loginResponse.getSubsidiary().getAddress().getPlantId());
        shoppingCartService.addItem(11, "customerName",
                loginResponse.getCustomer().getAddress().getName1());
        shoppingCartService.addItem(12, "customerName2",
                loginResponse.getCustomer().getAddress().getName2());
        shoppingCartService.addItem(13, "userFirstName",
                loginResponse.getUser().getFirstName());
        shoppingCartService.addItem(14, "userLastName",
                loginResponse.getUser().getLastName());
        shoppingCartService.addItem(15, "userSalutation",
                loginResponse.getUser().getSalutation());
        shoppingCartService.addItem(16, "customerId",
                loginResponse.getUser().getCustomerID());
        shoppingCartService.addItem(17, "userId",
                loginResponse.getUser().getUserID());
        shoppingCartService.addItem(18, "customerClip",
                loginResponse.getSettings().getCustomerClip());
        shoppingCartService.clearCart();
    }

    /**
     * Account IDs are stored only when the response names a customer, and the mobile number only
     * when the request had one. The password is always stored, and logout sets it back to "".
     */
    private void storeUserPreferences(LoginRequest loginRequest, LoginResponse loginResponse) {
        if (loginResponse.getUser().getCustomerID() != null) {
            preferenceStore.put("preferences_customer_id",
                    loginResponse.getUser().getCustomerID());
            preferenceStore.put("preferences_user_id",
                    loginResponse.getUser().getUserID());
            preferenceStore.put("preferences_user_name",
                    loginResponse.getUser().getUserName());
        }
        if (loginRequest.getMobileNumber() != null) {
            preferenceStore.put("preferences_mobile_number",
                    loginRequest.getMobileNumber());
        }
        preferenceStore.put("preferences_password", loginRequest.getPassword());
    }

    /**
     * Uses a fixed company segment in the URL and marks the request cacheable. ChannelErrorChecker
     * converts a failed lookup into an exception, which handleCustomerNotFound absorbs.
     */
    public Observable<GetCustomerChannelResponse> fetchCustomerChannel(String customerId) {
        IntershopServiceRequest request = new GetCustomerChannelRequest();
        request.setCustomerID(customerId);
        return apiClient.request(
                new Request<>(GetCustomerChannelResponse.class)
                        .setUrl("https://{domain}/EXT-REST-API/1401/getCustomerChannel/{locale}/1.0;sid=")
                        .setCacheable(true)
                        .setRequestBody(request)
                        .setErrorChecker(new ChannelErrorChecker()));
    }

    /**
     * Logs in by mobile number and password, with the operating system name taken from the device
     * platform.
     */
    @Override
    public Observable<Boolean> registerAccount(String mobileNumber, String password,
            String companyId) {
        this.companyId = companyId;
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setMobileNumber(mobileNumber);
        loginRequest.setPassword(password);
        loginRequest.setOs(deviceInfo.getPlatform().getName());
        return performLogin(loginRequest);
    }

    @Override
    public void logout() {
        SessionState.clearSession();
        ShopSessionIdHolder.saveCurrentSearch();
        shoppingCartService.clearCart();
        for (CartListener listener : SessionState.getListeners()) {
            listener.onCartCleared();
        }
        preferenceStore.put("preferences_password", "");
        secureStorage.put("preferences_login_response", "");
        secureStorage.put("preferences_shipping_address", "-1");
        secureStorage.put("preferences_checkout_delivery_type", "DEFAULT");
        secureStorage.put("preferences_checkout_payment_type", "paymentTypeInvoice");
        branchRepository.hasBranch("N000");
        cartService.getCartWithPrice(null)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(response -> ignoreCartResponse(response), Throwable::printStackTrace);
        quotationApi.resetQuotationFilter();
        approvalService.refresh();
    }

    @Override
    public LoginResponse getLoginResponse() {
        return SessionState.getLoginResponse();
    }

    /**
     * Checks whether the session's login response lists the given string among its rights; with no
     * session or no rights list it returns false.
     */
    @Override
    public boolean isPasswordValid(String right) {
        LoginResponse response = getLoginResponse();
        if (response == null || response.getRights() == null) {
            return false;
        }
        return response.getRights().contains(right);
    }

    /**
     * The request fields are reused: the phone goes in as customer ID, emailOrPin as user ID and
     * companyCode as user name, with an empty password. No error checker is set, so the caller
     * interprets the status code.
     */
    @Override
    public Observable<ResetPasswordResponse> resetPassword(String phone, String emailOrPin,
            String companyCode) {
        IntershopServiceRequest request = new IntershopServiceRequest();
        request.setCustomerID(phone);
        request.setUserID(emailOrPin);
        request.setUserName(companyCode);
        request.setPassword("");

        Request<ResetPasswordResponse> restRequest = new Request<>(ResetPasswordResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/doPasswordRecovery/{locale}/1.0;sid=")
                .setRequestBody(request);
        return apiClient.request(restRequest);
    }

    /**
     * Unlike the login calls, this request is flagged as requiring an existing authentication.
     */
    @Override
    public Observable<AuthenticateUserQRResponse> authenticateQrCode(String token) {
        AuthenticateUserQRRequest request = new AuthenticateUserQRRequest();
        request.setToken(token);
        return apiClient.request(
                new Request<>(AuthenticateUserQRResponse.class)
                        .setUrl("https://{domain}/EXT-REST-API/{company}/authenticateUserQr/{locale}/1.0;sid=")
                        .setAuthenticationRequired(true)
                        .setRequestBody(request));
    }

    /**
     * Runs the full login chain with phoneNumber as the user name and the given password, so
     * success also stores settings and reconciles the carts.
     */
    @Override
    public Observable<Boolean> changePassword(String phoneNumber, String password,
            String companyId) {
        this.companyId = companyId;
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserName(phoneNumber);
        loginRequest.setPassword(password);
        loginRequest.setOs(deviceInfo.getPlatform().getName());
        return performLogin(loginRequest);
    }

    @Override
    public Boolean isLoggedIn() {
        return SessionState.hasSession();
    }

    /**
     * For company "1401" the customer number is upper-cased with the default locale. A null or
     * empty email is sent as "0", and the phoneNumber argument goes in the password field. Because
     * a customer ID is set, not-found answers trigger the site and prefix recoveries.
     */
    @Override
    public Observable<Boolean> updateProfile(String customerNumber, String email, String phoneNumber,
            String companyId) {
        this.companyId = companyId;
        String customerId = configProvider.getCurrentCompanyConfig().getCompanyID().equals("1401")
                ? customerNumber.toUpperCase(Locale.getDefault())
                : customerNumber;

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setCustomerID(customerId);
        loginRequest.setUserID(email != null && email.length() > 0 ? email : "0");
        loginRequest.setPassword(phoneNumber);
        loginRequest.setOs(deviceInfo.getPlatform().getName());
        return performLogin(loginRequest);
    }

    /**
     * DeactivateErrorChecker lets only OK through. The IDs are saved before logout, which runs on
     * the main-thread scheduler, and downstream observers are moved back to io.
     */
    @Override
    public Observable<DeactivateUserResponse> deactivateUser() {
        Request<DeactivateUserResponse> request = new Request<>(DeactivateUserResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/deactivateUser/{locale}/1.0;sid=")
                .setRequestBody(new IntershopServiceRequest())
                .setAuthenticationRequired(true)
                .setErrorChecker(new DeactivateErrorChecker());

        return apiClient.request(request)
                .map(response -> clearUserRegistration(response))
                .observeOn(MainThreadScheduler.getInstance())
                .map(response -> logoutAndClear(response))
                .observeOn(Schedulers.io());
    }

    /**
     * Fetches the sales rep's image URL as a String without ApiClient's fallback. When the session
     * has no such URL, it emits an empty string.
     */
    @Override
    public Observable<String> getSessionToken() {
        String imageUrl = getLoginResponse().getSalesRep().getImageUrl();
        if (imageUrl != null) {
            return apiClient.requestWithoutFallback(
                    new Request<>(String.class).setUrl(imageUrl));
        }
        return Observable.just("");
    }

    /**
     * Empty consumer for the detached cart refresh in logout, which only needs the request to run.
     */
    private static void ignoreCartResponse(GetShoppingCartResponse cart) throws Throwable {
    }

    /**
     * OK passes through, ERROR_DEACTIVATE_USER becomes DeactivateException, and any other status
     * becomes UnknownErrorException.
     */
    static class DeactivateErrorChecker implements
            Function<DeactivateUserResponse, DeactivateUserResponse> {
        @Override
        public DeactivateUserResponse apply(DeactivateUserResponse response) throws Throwable {
            if ("OK".equals(response.getStatusCode())) {
                return response;
            }
            if ("ERROR_DEACTIVATE_USER".equals(response.getStatusCode())) {
                throw new DeactivateException();
            }
            throw new UnknownErrorException();
        }
    }

    /**
     * The empty site list check is reached only for statuses other than OK and NOCUST. A failed
     * status with sites listed becomes UnknownErrorException.
     */
    static class ChannelErrorChecker implements
            Function<GetCustomerChannelResponse, GetCustomerChannelResponse> {
        @Override
        public GetCustomerChannelResponse apply(GetCustomerChannelResponse response) {
            if ("OK".equals(response.getStatusCode())) {
                return response;
            }
            if ("NOCUST".equals(response.getStatusCode())) {
                throw new NoCustomerException();
            }
            if (response.getSiteIds().size() == 0) {
                throw new NoLoginSiteException();
            }
            throw new UnknownErrorException();
        }
    }

    /**
     * Statuses that the recovery steps can handle are returned rather than thrown. OK also removes
     * cart pair 2, BADPAS means NotAuthorizedException, CUSTOFF means CustomerOffException, and
     * ERROR or any unknown status means UnknownErrorException.
     */
    static class LoginErrorChecker implements Function<LoginResponse, LoginResponse> {
        private final ShoppingCartService shoppingCartService;

        public LoginErrorChecker(ShoppingCartService shoppingCartService) {
            this.shoppingCartService = shoppingCartService;
        }

        @Override
        public LoginResponse apply(LoginResponse loginResponse) {
            if ("OK".equals(loginResponse.getStatusCode())) {
                shoppingCartService.removeItem(2);
                return loginResponse;
            }
            if ("NOCUST".equals(loginResponse.getStatusCode())) {
                return loginResponse;
            }
            if ("NOUSER".equals(loginResponse.getStatusCode())) {
                return loginResponse;
            }
            if ("ERROR_USERNAME".equals(loginResponse.getStatusCode())) {
                return loginResponse;
            }
            if ("BADPAS".equals(loginResponse.getStatusCode())) {
                throw new NotAuthorizedException();
            }
            if ("CUSTOFF".equals(loginResponse.getStatusCode())) {
                throw new CustomerOffException();
            }
            if ("ERROR".equals(loginResponse.getStatusCode())) {
                throw new UnknownErrorException();
            }
            throw new UnknownErrorException();
        }
    }
}
