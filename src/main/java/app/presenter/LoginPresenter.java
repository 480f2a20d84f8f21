/*
 * Runs a password login screen for three login types: customer number plus partner number, mobile
 * number, or username. setLoginTypeEnabled picks the type, shows the matching fields and prefills
 * them from stored preferences. showLoginForm sends the credentials to a service call chosen by
 * type. On success it shows a confirmation, waits timeoutMs, loads languages for the stored
 * company code, saves the user's details and fetches the cart, then refreshes the view. loginType
 * and pendingPrefill carry state between calls: onDone marks a pending prefill that the next
 * trackScreen performs once. Each instance adds itself to the static activePresenters list and
 * removes itself in onDestroy.
 */
package app.presenter;

import com.torlera.core.models.database.Login;
import com.torlera.core.models.presenters.LoginType;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.IntershopServiceResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.LoginOptionDisplayItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.errors.UnknownErrorException;

import app.shop.CompanyCheck;
import app.shop.CompanySelectionContract;
import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.contracts.LoginStore;
import app.contracts.NotificationChannelManager;
import app.contracts.PreferenceStore;
import app.contracts.Preferences;

import app.remote.Analytics;
import app.remote.ConfigProvider;
import app.remote.UserAccountService;

import app.ui.LoginView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class LoginPresenter implements PasswordLoginView, PasswordLoginView.LoginCallback {

    private final LoginView view;
    private final Preferences preferences;
    private final PreferenceStore preferenceStore;
    private final NotificationChannelManager notificationCenter;
    private final UserAccountService loginService;
    private final LoginStore userRepository;
    private final ConfigProvider configService;
    private final Analytics trackingService;
    private final CompanySelectionContract companyService;
    private final CompanyCheck featureToggles;
    private final CompositeDisposable disposables;

    /**
     * Null until setLoginTypeEnabled runs. If trackScreen prefills before then, the null type
     * falls through to the username branch.
     */
    private LoginType loginType;
    /**
     * Set by onDone and reset by trackScreen after one prefill, so a single onDone causes at most
     * one extra prefill.
     */
    private boolean pendingPrefill;

    /**
     * Shared by all instances. setLoginTypeEnabled adds an entry only if this presenter is not
     * already listed, and onDestroy removes it.
     */
    public static List<LoginCallback> activePresenters = new ArrayList<>();

    @Inject
    public LoginPresenter(LoginView view, Preferences preferences, PreferenceStore preferenceStore,
                          NotificationChannelManager notificationCenter, UserAccountService loginService,
                          LoginStore userRepository, ConfigProvider configService,
                          Analytics trackingService, CompanySelectionContract companyService,
                          CompanyCheck featureToggles) {
        this.view = view;
        this.preferences = preferences;
        this.preferenceStore = preferenceStore;
        this.notificationCenter = notificationCenter;
        this.loginService = loginService;
        this.userRepository = userRepository;
        this.configService = configService;
        this.trackingService = trackingService;
        this.companyService = companyService;
        this.featureToggles = featureToggles;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Dispatches on type. CUSTOMER uses customerNumber and partnerNumber, MOBILE uses
     * mobileNumber, and any other value, null included, uses username. Each branch passes only its
     * own fields plus the password and a fixed tag naming the identifier kind.
     */
    private Observable<Boolean> loginWithCredentials(LoginType type, String customerNumber, String partnerNumber, String mobileNumber, String username, String password) {
        if (type == LoginType.CUSTOMER) {
            return loginService.updateProfile(customerNumber, partnerNumber, password, "customernumber");
        } else if (type == LoginType.MOBILE) {
            return loginService.registerAccount(mobileNumber, password, "mobilenumber");
        } else {
            return loginService.changePassword(username, password, "username");
        }
    }

    /**
     * Always puts login management first and forgot-password last. The company option goes between
     * them only with more than one supported company: two companies give three items, one company
     * gives two.
     */
    private List<LoginOptionDisplayItem> buildLoginOptions() {
        List<LoginOptionDisplayItem> options = new ArrayList<>();

        LoginOptionDisplayItem loginOption = new LoginOptionDisplayItem();
        loginOption.setTitle(Strings.getString("STR_LoginManagement_Title"));
        options.add(loginOption);

        if (configService.getConfig().getSupportedCompanies().size() > 1) {
            LoginOptionDisplayItem companyOption = new LoginOptionDisplayItem();
            companyOption.setTitle(Strings.getString("select_company_title"));
            try {
                // The description is just the host part of the current company's webshop URL. If
                // the URL is malformed, the stack trace is printed and the option is still added
                // without a description.
                companyOption.setDescription(new URL(configService.getCurrentCompanyConfig().getWebshopUrl()).getHost());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            options.add(companyOption);
        }

        LoginOptionDisplayItem helpOption = new LoginOptionDisplayItem();
        helpOption.setTitle(Strings.getString("STR_login_help_forgot_password"));
        options.add(helpOption);

        return options;
    }

    /**
     * Runs on the main thread because of the observeOn before the map; it updates the view and
     * passes the success value on unchanged.
     */
    private Boolean onLoginSucceeded(Boolean success) throws Throwable {
        view.showRegister();
        view.showPassword(Strings.getString("STR_Login_Succeed_Title"));
        return success;
    }

    /**
     * Ignores its argument and loads languages for the stored company code, falling back to the
     * fixed code "1401" when none is stored.
     */
    private ObservableSource<Boolean> fetchCompanyConfig(Boolean success) throws Throwable {
        return companyService.loadLanguages(preferences.get("preferences_company_code", "1401"));
    }

    /**
     * Callback for checkChannelEnabled; the login notification channel is deleted only when it
     * reports true.
     */
    private void onNotificationDismissed(boolean dismissed) {
        if (dismissed) {
            notificationCenter.deleteChannel("LoginNotification");
        }
    }

    /**
     * Runs on the main thread after the company config step. It reloads the cart, checks the
     * notification channel and copies the user fields from the login response into a Login record,
     * adding the mobile number and username only when non-null. It passes the record to
     * removeLogin and stores the type's name as the last login type. type.name() needs a non-null
     * type here. The returned cart request feeds onLoginComplete.
     */
    private ObservableSource<IntershopServiceResponse> createLoginSession(String mobileNumber, String username, LoginType type, Boolean success) throws Throwable {
        trackingService.reloadCart();
        final LoginPresenter presenter = this;
        notificationCenter.checkChannelEnabled("LoginNotification", dismissed -> presenter.onNotificationDismissed(dismissed));

        LoginResponse loginResponse = loginService.getLoginResponse();
        Login login = new Login();
        login.setSalutation(loginResponse.getUser().getSalutation());
        login.setCustomerId(loginResponse.getUser().getCustomerID());
        login.setPartnerId(loginResponse.getUser().getUserID());
        login.setFirstName(loginResponse.getUser().getFirstName());
        login.setLastName(loginResponse.getUser().getLastName());

        if (mobileNumber != null) {
            login.setMobileNumber(mobileNumber);
        }
        if (username != null) {
            login.setUserName(username);
        }

        userRepository.removeLogin(login);
        preferences.put("preferences_last_login_type", type.name());

        return trackingService.getCart(false);
    }

    private void onLoginComplete(IntershopServiceResponse response) throws Throwable {
        view.refreshView();
    }

    /**
     * UnknownErrorException gets the generic unknown-error text; every other error gets the login
     * error text.
     */
    private void onLoginError(Throwable error) throws Throwable {
        error.printStackTrace();
        // The form is reset and the register view shown before the message, so a failure at any
        // step of the chain leaves the same screen state.
        view.clearLogin();
        view.showRegister();
        if (error instanceof UnknownErrorException) {
            view.showLoginSubtitle(Strings.getString("wuerthapp_error_unknown"));
        } else {
            view.showLoginSubtitle(Strings.getString("error_login"));
        }
    }

    /**
     * Fills the same four slots as showLoginDetails in the order customer ID, user ID, mobile
     * number, username. Only the slots of the chosen type get a value, and an unstored preference
     * yields "".
     */
    private void prefillLoginFields(LoginType type) {
        if (type == LoginType.MOBILE) {
            view.showLoginDetails(null, null, preferenceStore.get("preferences_mobile_number", ""), null);
        } else if (type == LoginType.CUSTOMER) {
            view.showLoginDetails(preferenceStore.get("preferences_customer_id", ""),
                    preferenceStore.get("preferences_user_id", ""), null, null);
        } else {
            view.showLoginDetails(null, null, null, preferenceStore.get("preferences_user_name", ""));
        }
    }

    @Override
    public void showLoginOption(LoginOptionDisplayItem selected) {
        // Matches on the localized titles used by buildLoginOptions, so those strings must stay
        // identical; an item with any other title does nothing.
        if (selected.getTitle().equals(Strings.getString("STR_LoginManagement_Title"))) {
            view.showLoginProgress();
        } else if (selected.getTitle().equals(Strings.getString("select_company_title"))) {
            view.setRememberMe(true);
        } else if (selected.getTitle().equals(Strings.getString("STR_login_help_forgot_password"))) {
            view.showLoginSuccess();
        }
    }

    @Override
    public void onDestroy() {
        // clear() disposes pending logins but, unlike dispose(), leaves the composite usable for
        // later adds.
        disposables.clear();
        activePresenters.remove(this);
    }

    @Override
    public void showLoginForm(LoginType type, String customerNumber, String partnerNumber, String mobileNumber, String username, String password) {
        view.showLoginTitle(Strings.getString("login_loading"));
        view.showForgotPassword();

        final LoginPresenter presenter = this;
        // Order of steps: credential call on IO, onLoginSucceeded on main, a timeoutMs delay on
        // IO, then the company config and session steps on main. With the default 1000 the success
        // message stays visible for one second before the next step. An error at any step goes to
        // onLoginError.
        disposables.add(loginWithCredentials(type, customerNumber, partnerNumber, mobileNumber, username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .map(success -> presenter.onLoginSucceeded(success))
                .delay(timeoutMs, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .flatMap(success -> presenter.fetchCompanyConfig(success))
                .flatMap(success -> presenter.createLoginSession(mobileNumber, username, type, success))
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(response -> presenter.onLoginComplete(response), error -> presenter.onLoginError(error)));
    }

    /**
     * The four flags follow the prefill slot order: CUSTOMER enables the first two, MOBILE the
     * third, and any other type the fourth.
     */
    void showLoginFields(LoginType type) {
        if (type == LoginType.MOBILE) {
            view.setLoginFlags(false, false, true, false);
        } else if (type == LoginType.CUSTOMER) {
            view.setLoginFlags(true, true, false, false);
        } else {
            view.setLoginFlags(false, false, false, true);
        }
    }

    @Override
    public void onDone() {
        pendingPrefill = true;
    }

    /**
     * Package-private so it can be changed from outside the class; it sets the delay in
     * milliseconds after a successful login.
     */
    int timeoutMs = 1000;

    @Override
    public void hideProgress() {
        view.showLoginNote(configService.getLocale());
    }

    @Override
    public void trackScreen() {
        // Besides tracking, this builds most of the screen: company ID, option list, a pending
        // prefill, the register section and the company-specific hint.
        ConfigResponse.CompanyConfig config = configService.getCurrentCompanyConfig();
        trackingService.trackScreen("Login");
        view.showEmail(config.getCompanyID());
        view.showLoginOptions(buildLoginOptions());
        if (pendingPrefill) {
            prefillLoginFields(loginType);
            pendingPrefill = false;
        }
        List<ConfigResponse.UrlWithLanguage> registerUrls = config.getRegisterUrls();
        // A null or empty register URL list hides that section; any entry shows the register
        // title, subtitle and button text.
        if (registerUrls == null || registerUrls.isEmpty()) {
            view.hidePassword();
        } else {
            view.showLoginError(Strings.getString("register_title"), Strings.getString("register_subtitle"), Strings.getString("login_help_register_now_title"));
        }
        // Only when the company check passes for "1601" is the change-login hint shown; otherwise
        // hideLoading runs instead.
        if (featureToggles.isValidForCompany("1601")) {
            view.showLoginHint(Strings.getString("reca_erp_change_login_hint"));
        } else {
            view.hideLoading();
        }
    }

    @Override
    public void setLoginTypeEnabled(boolean force, LoginType type) {
        loginType = type;
        // The contains check keeps this instance from being listed twice when the type is set
        // again.
        if (!activePresenters.contains(this)) {
            activePresenters.add(this);
        }
        view.clearLogin();
        view.showLoginForm(Strings.getString("login_customer_id"), Strings.getString("login_partner_id"),
                Strings.getString("login_mobile_phone_number"), Strings.getString("login_user_name"),
                Strings.getString("login_password"), Strings.getString("login_anmelden"));
        showLoginFields(type);
        // force only adds the re-enter-password message; the form setup above runs either way.
        if (force) {
            view.showUsername(Strings.getString("login_password_wrong_reenter"));
        }
        if (type == LoginType.MOBILE) {
            // The country calling code is shown only for mobile logins.
            view.showLoginLink(configService.getCurrentCompanyConfig().getCountryCallingCode());
        }
        prefillLoginFields(type);
    }

    @Override
    public void onPause2() {
    }
}
