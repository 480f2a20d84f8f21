/*
 * Declares, on top of PresenterLifecycle, display calls for a privacy settings screen: a GDPR
 * company version response, switch items, an error, and loading state.
 */
package app.presenter;

import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;
import com.torlera.core.models.views.PrivacySettingsDisplayItem;

public interface PrivacySettingsView extends PresenterLifecycle {
    void showPrivacyVersion(GetGDPRCompanyVersionResponse versionResponse);

    void showPrivacyError();

    void showSwitch(PrivacySettingsDisplayItem.SwitchItem switchItem);

    void showPrivacyLoading();

    void hidePrivacyLoading();
}
