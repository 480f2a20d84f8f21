/*
 * Presents the settings menu. showSetting dispatches on a numeric item identifier to open links,
 * compose feedback, show privacy and account screens, or confirm account deletion. onLogout
 * deactivates the user in the background; on success it clears stored identity preferences and
 * rebuilds the menu, otherwise it shows an error. showMessage enables the delete action only when
 * the typed confirmation word matches. Subscriptions share one CompositeDisposable that onPause2
 * clears and onDestroy disposes.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.DeactivateUserResponse;
import com.torlera.core.models.views.SettingsDisplayItem;

import schedulers.SchedulerProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

import app.errors.ApiException;

import app.shop.MainThreadScheduler;
import app.shop.Localizer;

import app.contracts.DeviceInfo;
import app.contracts.PreferenceStore;

import app.remote.Analytics;
import app.remote.ConfigProvider;
import app.remote.UserAccountService;

import app.cart.PrivacySettingsMapper;
import app.cart.units.SettingsMenuBuilder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import javax.inject.Inject;

public class SettingsPresenter implements SettingsView {

    private final app.ui.SettingsView view;
    private final ConfigProvider configProvider;
    private final Analytics analytics;
    private final UserAccountService userAccountService;
    private final PreferenceStore preferences;
    private final DeviceInfo deviceInfo;
    private final PrivacySettingsMapper privacySettingsMapper;
    private final SettingsMenuBuilder settingsMenuBuilder;
    private final CompositeDisposable disposables;

    @Inject
    public SettingsPresenter(app.ui.SettingsView view,
                             ConfigProvider configProvider,
                             Analytics analytics,
                             UserAccountService userAccountService,
                             PreferenceStore preferences,
                             DeviceInfo deviceInfo,
                             PrivacySettingsMapper privacySettingsMapper,
                             SettingsMenuBuilder settingsMenuBuilder) {
        this.view = view;
        this.configProvider = configProvider;
        this.analytics = analytics;
        this.userAccountService = userAccountService;
        this.preferences = preferences;
        this.deviceInfo = deviceInfo;
        this.privacySettingsMapper = privacySettingsMapper;
        this.settingsMenuBuilder = settingsMenuBuilder;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("Settings");
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    /**
     * Overwrites the stored identity keys with empty strings rather than removing them; readers
     * that default to "", as showSetting does, then see no customer.
     */
    void clearPreferences() {
        preferences.put("preferences_customer_id", "");
        preferences.put("preferences_user_id", "");
        preferences.put("preferences_user_name", "");
        preferences.put("preferences_mobile_number", "");
        preferences.put("preferences_password", "");
    }

    @Override
    public void showSetting(SettingsDisplayItem item) {
        ConfigResponse.CompanyConfig config = configProvider.getCurrentCompanyConfig();
        // Identifiers 0 to 8 each select one action, and any other value does nothing.
        if (item.getIdentifier() == 2) {
            view.showSettingHint(config.getCareerUrl());
        } else if (item.getIdentifier() == 3) {
            String hint = null;
            // Picks the disclaimer whose language matches the device language case-insensitively,
            // so "de" matches "DE"; if several match, the last one wins.
            for (ConfigResponse.UrlWithLanguage disclaimer : config.getDisclaimers()) {
                if (Locale.getDefault().getLanguage().equalsIgnoreCase(disclaimer.getLanguage())) {
                    hint = disclaimer.getUrl();
                }
            }
            // With no match, it falls back to the first disclaimer, so the config must list at
            // least one.
            if (hint == null) {
                hint = config.getDisclaimers().get(0).getUrl();
            }
            view.showSettingHint(hint);
        } else if (item.getIdentifier() == 4) {
            String hint = null;
            // Uses the same language lookup and first-entry fallback as for disclaimers, applied
            // here to the GTC links.
            for (ConfigResponse.UrlWithLanguage gtcLink : config.getGtcLinks()) {
                if (Locale.getDefault().getLanguage().equalsIgnoreCase(gtcLink.getLanguage())) {
                    hint = gtcLink.getUrl();
                }
            }
            if (hint == null) {
                hint = config.getGtcLinks().get(0).getUrl();
            }
            view.showSettingHint(hint);
        } else if (item.getIdentifier() == 1) {
            view.showSettingsSaved();
        } else if (item.getIdentifier() == 0) {
            String locale = deviceInfo.getLocale();
            String deviceId = deviceInfo.getDeviceId();
            String platform = deviceInfo.getPlatform().getName();
            String deviceName = deviceInfo.getDeviceName();
            String customerId = preferences.get("preferences_customer_id", "");
            String userId = preferences.get("preferences_user_id", "");
            // A logged-in user is identified as "customerId - userId", for example "123 - abc";
            // otherwise that slot is empty.
            String customerUser = userAccountService.isLoggedIn() ? customerId + " - " + userId : "";
            analytics.trackAction("feedback", "settings", null, null);
            // The address is chosen by platform: ANDROID gets the Android address and any other
            // platform gets the iOS one. The body fills the feedback template's placeholders in
            // order with locale, device id, platform name, device name and the customer/user text.
            view.showSettingValue(
                    deviceInfo.getPlatform() == DeviceInfo.ANDROID ? config.getFeedbackAddressAndroid() : config.getFeedbackAddressiOS(),
                    Localizer.getString("feedback_subject"),
                    MessageFormat.format(Localizer.getString("feedback_text_new"),
                            locale, deviceId, platform, deviceName, customerUser));
        } else if (item.getIdentifier() == 5) {
            view.showSettingNote(privacySettingsMapper.getPrivacyPolicyUrl());
        } else if (item.getIdentifier() == 6) {
            view.showSettingsError();
        } else if (item.getIdentifier() == 7) {
            view.clearSettings();
        } else if (item.getIdentifier() == 8) {
            // The confirmation text embeds the localized confirmation word, which is the same word
            // showMessage compares against.
            view.showSettingsGroup(Localizer.getString("settings_delete_account"),
                    MessageFormat.format(Localizer.getString("settings_delete_account_confirmation"),
                            Localizer.getString("settings_delete_account_confirmation_word")),
                    Localizer.getString("STR_Delete"),
                    Localizer.getString("STR_Cancel"));
        }
    }

    @Override
    public void onLogout() {
        view.showSettingsTitle(Localizer.getString("delete_account_loading"));
        // doFinally hides the loading indicator after either success or failure, once the handler
        // has run on the main thread.
        disposables.add(userAccountService.deactivateUser()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .doFinally(view::hideLoading)
                .subscribe(response -> onAccountDeactivated(response), error -> showDeleteError(error)));
    }

    /**
     * Clears stored identity, then rebuilds the menu through showProgress.
     */
    private void onAccountDeactivated(DeactivateUserResponse response) throws Throwable {
        clearPreferences();
        showProgress();
    }

    private void showDeleteError(Throwable throwable) throws Throwable {
        String title;
        String message;
        throwable.printStackTrace();
        // An ApiException gets the account-specific message; any other error gets the generic
        // unknown-error text.
        if (throwable instanceof ApiException) {
            title = Localizer.getString("subscription_details_error_title");
            message = Localizer.getString("delete_account_error");
        } else {
            title = Localizer.getString("unknown_error_title");
            message = Localizer.getString("delete_account_unknown_error");
        }
        view.showSettingLabel(title, message);
    }

    @Override
    public void showMessage(String delete) {
        // Requires an exact, case-sensitive match with the localized confirmation word; anything
        // else, including null, keeps the delete action disabled.
        boolean isEnabled = Localizer.getString("settings_delete_account_confirmation_word").equals(delete);
        view.setSettingEnabled(isEnabled);
    }

    @Override
    public void showProgress() {
        // The menu is rebuilt from SettingsMenuBuilder on every call, including after a successful
        // deactivation.
        List<SettingsDisplayItem> menuItems = settingsMenuBuilder.buildItems();
        view.showSettingsList(menuItems);
    }
}
