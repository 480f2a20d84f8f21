/*
 * Declares the display callbacks of a GDPR consent screen: loading, company version, consent
 * error, acceptance and dialog.
 */
package app.presenter;

import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;

public interface GdprView extends PresenterLifecycle {

    void showLoading();

    void showCompanyVersion(GetGDPRCompanyVersionResponse response);

    void showConsentError();

    void showConsentAccepted();

    void showConsentDialog();

}
