/*
 * Contract for a GDPR consent screen: a prompt flagged as required or optional, the company
 * version response, company address fields, messages and closing the screen.
 */
package app.ui;

import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;

public interface GdprConsentView {
    void showConsentPrompt(String title, String message, boolean isRequired);
    void showLoading();
    void showCompanyVersion(GetGDPRCompanyVersionResponse companyVersion);
    void showMessage(String message);
    void hideLoading();
    void showCompanyDetails(String title, String street, String zipCode, String city, String country);
    void closeConsent();
}
