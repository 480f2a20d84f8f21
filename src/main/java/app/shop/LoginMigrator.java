package app.shop;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import app.contracts.PreferenceStore;
import app.contracts.SecureStorage;

/**
 * Moves a login between the company apps: the return link hands this app's login and cart to the
 * other app, which reads them from its AppMigration link.
 */
public class LoginMigrator {

    private final SecureStorage preferences;
    private final PreferenceStore credentials;

    @Inject
    public LoginMigrator(SecureStorage preferences, PreferenceStore credentials) {
        this.preferences = preferences;
        this.credentials = credentials;
    }

    /**
     * Adds customer, partner, mobile, password, companycode and cart as the query of the url.
     * Missing values are left out.
     */
    public String appendQueryParams(String url) {
        StringBuilder query = new StringBuilder();
        appendParam(query, "customer", credentials.get("preferences_customer_id", null));
        appendParam(query, "partner", credentials.get("preferences_user_id", null));
        appendParam(query, "mobile", credentials.get("preferences_mobile_number", null));
        appendParam(query, "password", credentials.get("preferences_password", null));
        appendParam(query, "companycode", preferences.get("preferences_company_code", null));
        appendParam(query, "cart", preferences.get("preferences_current_cart", null));
        return query.length() > 0 ? url + "?" + query : url;
    }

    private static void appendParam(StringBuilder query, String name, String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        try {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The migrated login and cart are stored; the handler starts the app over with them.
     */
    public void migrate(DeeplinkHandler handler) {
        handler.resetView();
    }
}
