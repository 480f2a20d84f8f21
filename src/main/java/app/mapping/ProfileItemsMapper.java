/*
 * Builds the ordered list of profile screen items from the login response, the company config and
 * a base64 profile picture. Type 0 is the picture, 1 the contact card, 2 the optional budget card
 * and 3 each menu entry. Menu entries follow a fixed order, and each one is included or left out
 * based on config flags, login settings, the rights service or the company check. buildCompanyText
 * supplies the contact card's company lines from the login response and the values held in
 * SessionState.
 */
package app.mapping;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.ProfileDisplayItem;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.cart.SalutationFormatter;
import app.contracts.ThemeColors;
import app.functions.FourArgMapper;
import app.remote.UserAccountService;
import app.shop.CompanyCheck;
import app.shop.Localizer;
import app.shop.SessionState;
import javax.inject.Inject;

public class ProfileItemsMapper implements
        FourArgMapper<LoginResponse, ConfigResponse.CompanyConfig, String, List<ProfileDisplayItem>> {

    private final ThemeColors theme;
    private final CompanyCheck features;
    /**
     * Queried with right names to decide whether the quotations and receipts entries appear.
     */
    private final UserAccountService rights;

    @Inject
    public ProfileItemsMapper(final ThemeColors theme, final CompanyCheck features, final UserAccountService rights) {
        this.theme = theme;
        this.features = features;
        this.rights = rights;
    }

    @Override
    public List<ProfileDisplayItem> apply(LoginResponse login, ConfigResponse.CompanyConfig config, String profileImageBase64) {
        List<ProfileDisplayItem> items = new ArrayList<>();

        // One accent color is shared by every menu entry.
        String iconColor = theme.accentColor();

        ProfileDisplayItem profileImageItem = new ProfileDisplayItem();
        profileImageItem.setType(0);
        profileImageItem.setPictureBase64(profileImageBase64);
        items.add(profileImageItem);

        ProfileDisplayItem contactItem = new ProfileDisplayItem();
        contactItem.setType(1);
        contactItem.setContactName(SalutationFormatter.formatAddress(Localizer.getString("mywuerth_name_format"), login.getUser().getFirstName(), login.getUser().getLastName(), login.getUser().getSalutation()));
        contactItem.setCompanyName(buildCompanyText(login));
        // The divider is shown by default and is cleared below when a budget item follows the
        // contact card.
        contactItem.setDividerShown(true);

        ProfileDisplayItem budgetItem = new ProfileDisplayItem();
        budgetItem.setType(2);
        // The budget item is added whenever limit settings exist, even if neither branch below
        // sets a message on it.
        if (login.getSettings() != null && login.getSettings().getEmployeeLimitSettings() != null) {
            LoginResponse.EmployeeLimitSettings limitSettings = login.getSettings().getEmployeeLimitSettings();
            // A non-empty server message takes precedence over the computed figures.
            if (limitSettings.getMessage() != null && limitSettings.getMessage().length() > 0) {
                budgetItem.setLimitMessage(limitSettings.getMessage());
            } else if (limitSettings.getTotalLimit() != null && limitSettings.getCurrentLimit() != null) {
                NumberFormat formatter = Localizer.formatCurrency(limitSettings.getCurrency());
                // The remaining amount is the total limit minus the current limit; with total 300
                // and current 100, the text shows 200 / 300, formatted in the settings' currency.
                double current = limitSettings.getTotalLimit() - limitSettings.getCurrentLimit();
                budgetItem.setLimitMessage(Localizer.getString("profile_remaining_order_limit")
                        + ": " + formatter.format(current) + " / " + formatter.format(limitSettings.getTotalLimit()));
                // The ratio is remaining over total, rounded to two decimals: 200 / 300 = 0.6667,
                // times 100 rounds to 67, giving 0.67.
                budgetItem.setLimitRatio(Math.round((current / limitSettings.getTotalLimit()) * 100) / 100.0);
            }
            items.add(budgetItem);
            contactItem.setDividerShown(false);
        }
        // the contact item goes right after the picture, ahead of the budget item
        items.add(1, contactItem);

        if (config.isRecentOrders()) {
            ProfileDisplayItem item1 = new ProfileDisplayItem();
            item1.setType(3);
            item1.setTitle(Localizer.getString("profile_orders_and_tracing"));
            item1.setIcon("doc_drawer_line");
            item1.setIconColor(iconColor);
            items.add(item1);
        }

        // Quotations need both the config flag and the rights check to pass.
        if (config.isQuoteVisible() && rights.isPasswordValid("Right.USER_MY_OFFICE_ACCESS_QUOTES")) {
            ProfileDisplayItem item2 = new ProfileDisplayItem();
            item2.setType(3);
            item2.setTitle(Localizer.getString("profile_quotations"));
            item2.setIcon("sylarix_sonderangebote");
            item2.setIconColor(iconColor);
            items.add(item2);
        }

        // Reclamations depend only on the company check with this code, not on any config flag.
        if (this.features.isValidForCompany("1601")) {
            ProfileDisplayItem reclamationsItem = new ProfileDisplayItem();
            reclamationsItem.setType(3);
            reclamationsItem.setTitle(Localizer.getString("profile_reclamations"));
            reclamationsItem.setIcon("sylarix_return");
            reclamationsItem.setIconColor(iconColor);
            items.add(reclamationsItem);
        }

        if (config.isInvoiceAvailable() && rights.isPasswordValid("Right.USER_MY_OFFICE_ACCESS_INVOICES")) {
            ProfileDisplayItem item = new ProfileDisplayItem();
            item.setType(3);
            item.setTitle(Localizer.getString("profile_receipts"));
            item.setIcon("sylarix_rechnung");
            item.setIconColor(iconColor);
            items.add(item);
        }

        // The last-viewed and favorites entries are always present.
        ProfileDisplayItem item5 = new ProfileDisplayItem();
        item5.setType(3);
        item5.setTitle(Localizer.getString("productsearch_lastviewed"));
        item5.setIcon("doc_file_stack");
        item5.setIconColor(iconColor);
        items.add(item5);

        ProfileDisplayItem item6 = new ProfileDisplayItem();
        item6.setType(3);
        item6.setTitle(Localizer.getString("dashboard_favorites"));
        item6.setIcon("interface_heart");
        item6.setIconColor(iconColor);
        items.add(item6);

        if (config.isOrderTemplates()) {
            ProfileDisplayItem item = new ProfileDisplayItem();
            item.setType(3);
            item.setTitle(Localizer.getString("mywuerth_mainitem_templates"));
            item.setIcon("doc_wboard_line");
            item.setIconColor(iconColor);
            items.add(item);
        }

        // From here on the settings are read with a null check as well, since login settings may
        // be null even when the budget branch above was skipped.
        if (login.getSettings() != null && login.getSettings().isRequisitionSubscriptionActive()) {
            ProfileDisplayItem item = new ProfileDisplayItem();
            item.setType(3);
            item.setTitle(Localizer.getString("profile_subscriptions"));
            item.setIcon("interface_refresh");
            item.setIconColor(iconColor);
            items.add(item);
        }

        if (config.isTopsellers()) {
            ProfileDisplayItem item = new ProfileDisplayItem();
            item.setType(3);
            item.setTitle(Localizer.getString("mywuerth_mainitem_product_topseller"));
            item.setIcon("sylarix_haeufig_bestellt");
            item.setIconColor(iconColor);
            items.add(item);
        }

        // The approval decisions entry is always shown.
        ProfileDisplayItem shareHolders = new ProfileDisplayItem();
        shareHolders.setType(3);
        shareHolders.setTitle(Localizer.getString("STR_APPROVAL_DECISIONS"));
        shareHolders.setIcon("doc_wboard_tick");
        shareHolders.setIconColor(iconColor);
        items.add(shareHolders);

        // Cards appear when the user has a non-empty card number or when the bonus book is active
        // in config.
        if ((login.getSettings() != null && login.getSettings().getUserCardNumber() != null && login.getSettings().getUserCardNumber().length() > 0) || config.isBonusBookActive()) {
            ProfileDisplayItem item8 = new ProfileDisplayItem();
            item8.setType(3);
            item8.setTitle(Localizer.getString("profile_cards"));
            item8.setIcon("sylarix_customer_card_2");
            item8.setIconColor(iconColor);
            items.add(item8);
        }

        if (config.isReco()) {
            ProfileDisplayItem item = new ProfileDisplayItem();
            item.setType(3);
            item.setTitle(Localizer.getString("profile_recommendations"));
            item.setIcon("sport_badge_c");
            item.setIconColor(iconColor);
            items.add(item);
        }

        // Application worlds are hidden for the EMPLOYEE customer type; without settings the type
        // counts as null, so only the config flag decides.
        if (config.isApplicationWorlds() && !"EMPLOYEE".equals(login.getSettings() != null ? login.getSettings().getCustomerType() : null)) {
            ProfileDisplayItem item9 = new ProfileDisplayItem();
            item9.setType(3);
            item9.setTitle(Localizer.getString("applicationsworlds_title"));
            item9.setIcon("layout_wireframe_a");
            item9.setIconColor(iconColor);
            items.add(item9);
        }

        if (login.getSettings() != null && login.getSettings().isShowContracts()) {
            ProfileDisplayItem item11 = new ProfileDisplayItem();
            item11.setType(3);
            item11.setTitle(Localizer.getString("profile_contracts"));
            item11.setIcon("doc_briefcase");
            item11.setIconColor(iconColor);
            items.add(item11);
        }

        if (config.isContacts()) {
            ProfileDisplayItem item12 = new ProfileDisplayItem();
            item12.setType(3);
            item12.setTitle(Localizer.getString("profile_contacts"));
            item12.setIcon("com_group_bubble_b");
            item12.setIconColor(iconColor);
            items.add(item12);
        }

        // The logout entry is always added last.
        ProfileDisplayItem item13 = new ProfileDisplayItem();
        item13.setType(3);
        item13.setTitle(Localizer.getString("dashboard_abmelden"));
        item13.setIcon("interface_power");
        item13.setIconColor(iconColor);
        items.add(item13);

        return items;
    }

    /**
     * Builds the multi-line company text: the customer's first address name line, then the
     * customer and partner IDs when the session has a customer ID, then the mobile number and user
     * name lines when the subsidiary ID and access token are non-empty.
     */
    String buildCompanyText(LoginResponse login) {
        StringBuilder builder = new StringBuilder();

        boolean hasB2BCustomerId = SessionState.getCustomerId() != null;
        boolean hasB2CSubsidiaryId = SessionState.getSubsidiaryId() != null && !"".equals(SessionState.getSubsidiaryId());
        boolean hasB2CAccessToken = SessionState.getAccessToken() != null && !"".equals(SessionState.getAccessToken());

        // The name line always ends with a newline, so with no session values the text ends in a
        // trailing newline.
        builder.append(login.getCustomer().getAddress().getName1()).append("\n");

        if (hasB2BCustomerId) {
            builder.append(MessageFormat.format(Localizer.getString("preference_login_customer_id"), login.getUser().getCustomerID()));
            builder.append("\n").append(MessageFormat.format(Localizer.getString("preference_login_partner_id"), login.getUser().getUserID()));
        }

        if (hasB2CSubsidiaryId) {
            // A later line gets a leading newline only when an earlier session line was written,
            // so no blank lines appear. For example, a subsidiary ID alone gives the name, a
            // newline and the mobile number line.
            builder.append(hasB2BCustomerId ? "\n" : "");
            builder.append(MessageFormat.format(Localizer.getString("preference_login_mobile_number"), SessionState.getSubsidiaryId()));
        }

        if (hasB2CAccessToken) {
            builder.append(hasB2BCustomerId || hasB2CSubsidiaryId ? "\n" : "");
            builder.append(MessageFormat.format(Localizer.getString("preference_login_user_name"), SessionState.getAccessToken()));
        }

        return builder.toString();
    }

}
