/*
 * Builds the ordered list for the settings menu. The list starts with one header item of type 0,
 * holding the app name, version and build texts, followed by selection items of type 1. Each
 * selection item has a fixed identifier from 0 to 8. Some entries depend on the company config or
 * the login state, so list positions can shift while identifiers stay the same. For example, a
 * logged-out user with no career URL, no disclaimers and no push config gets six items.
 */
package app.cart.units;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.SettingsDisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.shop.Strings;

import app.contracts.DeviceInfo;

import app.remote.ConfigProvider;
import app.remote.UserAccountService;
import javax.inject.Inject;

public class SettingsMenuBuilder {
    private final DeviceInfo appInfo;
    private final ConfigProvider configProvider;
    private final UserAccountService featureFlags;

    @Inject
    public SettingsMenuBuilder(DeviceInfo appInfo, ConfigProvider configProvider,
            UserAccountService featureFlags) {
        this.appInfo = appInfo;
        this.configProvider = configProvider;
        this.featureFlags = featureFlags;
    }

    /**
     * Every entry made here is a selection row. The identifier, not the position, tells which
     * entry was tapped.
     */
    private SettingsDisplayItem createItem(String title, int identifier) {
        SettingsDisplayItem item = new SettingsDisplayItem();
        final int TYPE_SELECTION = 1;
        item.setType(TYPE_SELECTION);
        item.setTitle(title);
        item.setIdentifier(identifier);
        return item;
    }

    public List<SettingsDisplayItem> buildItems() {
        ConfigResponse.CompanyConfig config = configProvider.getCurrentCompanyConfig();
        List items = new ArrayList<>();
        SettingsDisplayItem item = new SettingsDisplayItem();
        final int TYPE_SETTINGS_HEADER = 0;
        item.setType(TYPE_SETTINGS_HEADER);
        item.setAppName(appInfo.getAppVersion().toUpperCase(Locale.getDefault()));
        item.setAppVersion(MessageFormat.format(Strings.getString("settings_version"), appInfo
                .getLocale()));
        item.setAppBuildNumber(MessageFormat.format(Strings.getString("settings_buildnumber"),
                appInfo.getAppVersionCode()));
        items.add(item);
        items.add(createItem(Strings.getString("settings_feedback"), 0));
        items.add(createItem(Strings.getString("settings_language"), 1));
        String careerUrl = config.getCareerUrl();
        // Shown only for a non-null, non-empty career URL.
        if (careerUrl != null && careerUrl.length() > 0) {
            items.add(createItem(Strings.getString("settings_career"), 2));
        }
        // Requires getDisclaimers to return a non-null list, since size() is called on it
        // directly.
        if (config.getDisclaimers().size() > 0) {
            items.add(createItem(Strings.getString("dashboard_impressum"), 3));
        }
        items.add(createItem(Strings.getString("dashboard_legal_agb"), 4));
        items.add(createItem(Strings.getString("settings_privacy_policy"), 5));
        items.add(createItem(Strings.getString("settings_privacy_settings"), 6));
        // Both values only need to be non-null, so empty strings still add the push entry.
        if (config.getCountlyUrl() != null && config.getCountlyAppKey() != null) {
            items.add(createItem(Strings.getString("preferences_push_notification_title"), 7));
        }
        // Deleting the account is offered only to logged-in users.
        if (featureFlags.isLoggedIn()) {
            items.add(createItem(Strings.getString("settings_delete_account"), 8));
        }
        return items;
    }
}
