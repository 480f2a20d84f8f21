package app.shop;

import javax.inject.Inject;

import app.contracts.SecureStorage;

/**
 * Tells whether the app runs for a given company, from the stored company code. A code like
 * "1401_2" counts as company "1401".
 */
public class CompanyCheck {

    private final SecureStorage preferences;

    @Inject
    public CompanyCheck(SecureStorage preferences) {
        this.preferences = preferences;
    }

    public boolean isValidForCompany(String companyId) {
        String company = preferences.get("preferences_company_code", "1401");
        if (company.contains("_")) {
            company = company.substring(0, company.indexOf("_"));
        }
        return company.equals(companyId);
    }
}
