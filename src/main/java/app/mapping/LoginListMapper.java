/*
 * Builds one display item per stored login for a selectable list. Each item gets a name title,
 * customer, partner and credential subtitles, and identifiers that callers can read back. A tick
 * icon marks the login that matches the last-used credentials held in the preference store.
 * Preferences are read again for each login, so the marker reflects the store at the moment
 * buildItems runs.
 */
package app.mapping;

import com.torlera.core.models.database.Login;
import com.torlera.core.models.presenters.LoginType;
import com.torlera.core.models.views.DisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.contracts.PreferenceStore;
import app.contracts.ThemeColors;
import app.shop.Localizer;
import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class LoginListMapper {
    private final PreferenceStore preferences;
    private final ThemeColors themeColors;

    @Inject
    LoginListMapper(PreferenceStore preferences, ThemeColors themeColors) {
        this.preferences = preferences;
        this.themeColors = themeColors;
    }

    public List<DisplayItem> buildItems(Login[] logins) {
        List<DisplayItem> items = new ArrayList<>();
        for (Login login : logins) {
            DisplayItem displayItem = new DisplayItem();

            // Only an empty salutation or the literal string "NULL" selects the shorter name
            // format. Any other value, including null, is passed as the first argument of the
            // salutation format.
            if ("NULL".equals(login.getSalutation()) || "".equals(login.getSalutation()))
                displayItem.setTitle(MessageFormat.format(Localizer.getString("mywuerth_name_format"),
                        login.getFirstName(),
                        login.getLastName()));
            else
                displayItem.setTitle(MessageFormat.format(Localizer.getString("mywuerth_name_format_salutation"),
                        login.getSalutation(),
                        login.getFirstName(),
                        login.getLastName()));

            // The partner subtitle and identifier2 depend only on the customer id being non-empty.
            // The partner id itself is not checked before it is formatted.
            if (login.getCustomerId() != null && !login.getCustomerId().isEmpty()) {
                displayItem.setSubtitle(MessageFormat.format(Localizer.getString("preference_login_customer_id"), login.getCustomerId()));
                displayItem.setSubtitle2(MessageFormat.format(Localizer.getString("preference_login_partner_id"), login.getPartnerId()));
                displayItem.setIdentifier1(login.getCustomerId());
                displayItem.setIdentifier2(login.getPartnerId());
            }

            // A user name takes precedence over a mobile number. identifier3 holds the credential
            // and identifier4 holds the LoginType name, so a reader of the item can tell which
            // kind identifier3 contains.
            if (login.getUserName() != null && !login.getUserName().isEmpty()) {
                displayItem.setSubtitle3(MessageFormat.format(Localizer.getString("preference_login_user_name"), login.getUserName()));
                displayItem.setIdentifier3(login.getUserName());
                displayItem.setIdentifier4(LoginType.USER_NAME.name());
            } else if (login.getMobileNumber() != null && !login.getMobileNumber().isEmpty()) {
                displayItem.setSubtitle3(MessageFormat.format(Localizer.getString("preference_login_mobile_number"), login.getMobileNumber()));
                displayItem.setIdentifier3(login.getMobileNumber());
                displayItem.setIdentifier4(LoginType.MOBILE.name());
            }

            // A login counts as last used in two cases. The first is when the stored customer id
            // and user id equal its customer and partner ids and the customer id is non-empty. The
            // second is when the stored mobile number equals its non-empty mobile number. The
            // empty-string defaults together with the non-empty checks stop a login lacking these
            // values from matching unset preferences.
            boolean sameAsLastLogin1 = this.preferences.get("preferences_customer_id", "").equals(login.getCustomerId()) && this.preferences.get("preferences_user_id", "").equals(login.getPartnerId()) && login.getCustomerId() != null && !login.getCustomerId().isEmpty();
            boolean sameAsLastLogin2 = this.preferences.get("preferences_mobile_number", "").equals(login.getMobileNumber()) && login.getMobileNumber() != null && !login.getMobileNumber().isEmpty();

            if (sameAsLastLogin1 || sameAsLastLogin2) {
                displayItem.setButton1Drawable("interface_tick");
                displayItem.setButton1DrawableColor(themeColors.accentColor());
            }

            items.add(displayItem);
        }

        return items;
    }
}
