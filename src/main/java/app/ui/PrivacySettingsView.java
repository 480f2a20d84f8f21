/*
 * Declares privacy settings screen calls to show, change, clear and hide options, plus open and
 * save hooks.
 */
package app.ui;

import com.torlera.core.models.views.PrivacySettingsDisplayItem;

import java.util.List;

public interface PrivacySettingsView {

    void showPrivacySettings(List<PrivacySettingsDisplayItem> privacySettingsDisplayItems, String dontAskAgain, int remaining);
    /**
     * Picks the option by an int position, not by a display item.
     */
    void setPrivacyOption(int position, boolean acceptAgain);
    void clearPrivacySettings();
    void onPrivacySettingsOpen();
    void onPrivacySettingsSave();
    void showPrivacyDetail(String localizedMessage, String appId, String appName, String appOrganization);
    void showPrivacyError(String offerPriceString);
    void showPrivacyHint(String orderStatus, String displayPrice);
    void hidePrivacySettings();

}
