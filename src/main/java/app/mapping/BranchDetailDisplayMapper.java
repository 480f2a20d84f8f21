/*
 * Turns a BranchWithInfo into the ordered rows of a branch detail screen. apply reads the branch,
 * its event list and its optional store info. It then appends rows in a fixed order: events, a
 * token row, scan and go, phone, email, address, route, add to contact, opening hours, personal
 * opening hours and equipment. The token row appears only for Sylarix24, self-checkout or buy-box
 * branches. Rows built here carry an integer type: 0 for action rows, 1 for openings, 2 for
 * address and 5 for equipment; action rows also carry a DisplayType name as identifier1. The
 * helpers build row content, and isFendeMexAvailable decides the scan and go row.
 */
package app.mapping;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.presenters.BranchWithInfo;
import com.torlera.core.models.services.BranchEventResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetStoreInfoResponse;
import com.torlera.core.models.views.BranchDetailDisplayItem;
import com.torlera.core.models.views.DisplayItem;
import app.contracts.ThemeColors;
import app.shop.AppConfig;
import app.shop.Localizer;
import app.features.FeatureFlags;
import app.functions.Mapper;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class BranchDetailDisplayMapper implements Mapper<BranchWithInfo, BranchDetailDisplayItem> {

    /**
     * Supplies the accent color for every icon and for the warning marker on a disabled token row.
     */
    private final ThemeColors themeColors;
    /**
     * Builds the single events row from the event list and the login response.
     */
    private final BranchEventsMapper branchEventMapper;


    @Inject
    public BranchDetailDisplayMapper(ThemeColors themeColors, BranchEventsMapper branchEventMapper) {
        this.themeColors = themeColors;
        this.branchEventMapper = branchEventMapper;
    }

    /**
     * Joins one day's periods as "open - close" pairs separated by single spaces; null or empty
     * input gives the localized closed text. For example, periods 08:00–12:00 and 13:00–23:59 give
     * "08:00 - 12:00 13:00 - 24:00". A missing time leaves its side empty, so a period with only a
     * close of 17:00 gives " - 17:00".
     */
    private String formatOpeningHours(List<Branch.OpeningPeriod> openings) {
        StringBuilder openingsFormatted = new StringBuilder();

        if (openings != null && openings.size() > 0) {
            // Empty before the first period so the result has no leading space, then set to one
            // space.
            String space = "";

            // Format opening hours
            for (Branch.OpeningPeriod period : openings) {
                String open = "";
                String close = "";

                if (period.getOpen() != null) {
                    open = period.getOpen().toString("HH:mm");
                }

                if (period.getClose() != null) {
                    close = period.getClose().toString("HH:mm");
                }

                // Format 23:59 as 24:00
                if ("23:59".equals(open)) open = "24:00";
                if ("23:59".equals(close)) close = "24:00";

                openingsFormatted.append(space).append(open).append(" - ").append(close);
                space = " ";
            }

        } else {
            // Also reached for an empty list, not only a null one, so a day without periods reads
            // as closed.
            openingsFormatted = new StringBuilder(Localizer.getString("branch_closed"));
        }

        return openingsFormatted.toString();

    }

    /**
     * Wraps one action row with its title, icon name and icon color. identifier1 holds the
     * DisplayType name and identifier2 an optional link, such as the phone number or email
     * address. The row type is always 0.
     */
    private BranchDetailDisplayItem.BranchDetailItem createDetailItem(String title, String icon, String iconColor, String buttonType, String link) {
        DisplayItem displayItem = new DisplayItem();
        displayItem.setTitle(title);
        displayItem.setIconDrawable(icon);
        displayItem.setIconDrawableColor(iconColor);
        displayItem.setIdentifier1(buttonType);
        displayItem.setIdentifier2(link);

        BranchDetailDisplayItem.BranchDetailItem branchDetailItem = new BranchDetailDisplayItem.BranchDetailItem();
        branchDetailItem.setType(0);
        branchDetailItem.setDisplayItem(displayItem);

        return branchDetailItem;
    }

    /**
     * Builds the flag image URL from the configured host, the company and the optional country
     * code. For example, company X with country code AT gives .../companyflag_X_AT.png, and
     * without a country code it gives .../companyflag_X.png.
     */
    private String countryFlagUrl(Branch branch) {
        String baseUrl = "https://" + AppConfig.getEservHost() + "/mobile/img/flags/companyflag_";
        if (branch.getCountryCode() != null) {
            return baseUrl + branch.getCompany() + "_" + branch.getCountryCode() + ".png";
        } else {
            return baseUrl + branch.getCompany() + ".png";
        }
    }

    @Override
    public BranchDetailDisplayItem apply(BranchWithInfo branchWithInfo) {
        // The branch must be non-null. Events and store info may be null and are checked before
        // use.
        Branch branch = branchWithInfo.getBranch();
        List<BranchEventResponse> events = branchWithInfo.getBranchEvents();
        FendeMexGetStoreInfoResponse storeInfoResponse = branchWithInfo.getStoreInfo();

        BranchDetailDisplayItem branchDetailDisplayItem = new BranchDetailDisplayItem();
        // Both variables read the same accent color: iconColor colors the row icons, and
        // accentColor colors the warning marker.
        String iconColor = themeColors.accentColor();
        String accentColor = themeColors.accentColor();
        List<BranchDetailDisplayItem.BranchDetailItem> itemList = new ArrayList<>();

        branchDetailDisplayItem.setImageUrl(branch.getImageUrl());
        branchDetailDisplayItem.setTitle(branch.getBranch());

        // Add events when available
        if (events != null && events.size() > 0) {
            // Added first so events head the list; the row is skipped for a null or empty event
            // list.
            itemList.add(branchEventMapper.apply(events, branchWithInfo.getLoginResponse()));
        }

        // Nebenstelle geoeffnet
        if (branch.isSylarix24() || branch.isSelfCheckout() || branch.isBuyBox()) {
            // Nebenstelle defekt (auch wenn sie geöffnet hätte)
            String label;
            boolean disabled;
            // && binds tighter than ||, so this reads as defect, or store info present with mode
            // OFFLINE. Missing store info alone never disables the row.
            if (branch.isDefect() || storeInfoResponse != null && "OFFLINE".equals(storeInfoResponse.getOperationMode())) {
                // Branch is defect or offline
                label = Localizer.getString("branch_maintenance");
                disabled = true;
            } else {
                label = Localizer.getString("branch_generate_open_token");
                disabled = false;
            }

            // A buy-box branch gets LOGIN_TOKEN even if it is also flagged Sylarix24 or self
            // checkout; every other branch gets OPEN_TOKEN.
            BranchDetailDisplayItem.DisplayType buttonType = BranchDetailDisplayItem.DisplayType.OPEN_TOKEN;
            if (branch.isBuyBox()) {
                buttonType = BranchDetailDisplayItem.DisplayType.LOGIN_TOKEN;
            }

            BranchDetailDisplayItem.BranchDetailItem tokenItem = createDetailItem(
                    label,
                    "sylarix_qr_code",
                    iconColor,
                    buttonType.name(),
                    null
            );

            // A disabled row also shows the warning icon as button1, on top of being disabled
            // below.
            if (disabled) {
                tokenItem.getDisplayItem().setButton1Drawable("web_warning");
                tokenItem.getDisplayItem().setButton1DrawableColor(accentColor);
            }

            // The token row is added either way; only its label, marker and enabled flag differ.
            tokenItem.getDisplayItem().setEnabled(!disabled);

            itemList.add(tokenItem);
        }

        // Scan & go (add if available (not shown in night mode of 24/7 branch))
        if (isFendeMexAvailable(branchWithInfo)) {

            BranchDetailDisplayItem.DisplayType buttonType = BranchDetailDisplayItem.DisplayType.SCAN_AND_GO;
            String label = Localizer.getString("branch_start_scan_and_go");

            itemList.add(createDetailItem(
                    label,
                    "sylarix_niederlassung",
                    iconColor,
                    buttonType.name(),
                    null
            ));
        }

        // Phone number
        if (branch.getPhone() != null && branch.getPhone().length() > 0) {
            // Phone and email rows carry the value twice: once as the visible title and once as
            // the identifier2 link.
            itemList.add(createDetailItem(
                    branch.getPhone(),
                    "com_phone",
                    iconColor,
                    BranchDetailDisplayItem.DisplayType.PHONE.name(),
                    branch.getPhone()
            ));
        }

        // Email Address
        if (branch.getEmail() != null && branch.getEmail().length() > 0) {
            itemList.add(createDetailItem(
                    branch.getEmail(),
                    "com_email",
                    iconColor,
                    BranchDetailDisplayItem.DisplayType.MAIL.name(),
                    branch.getEmail()
            ));
        }

        // Address
        if (branch.getAddress() != null && branch.getAddress().length() > 0 && branch.getZip() != null && branch.getZip().length() > 0 && branch.getLocation() != null && branch.getLocation().length() > 0) {
            BranchDetailDisplayItem.BranchDetailItem addressItem = new BranchDetailDisplayItem.BranchDetailItem();
            addressItem.setType(2);
            addressItem.setAddressLine1(branch.getAddress());
            addressItem.setAddressLine2(branch.getZip() + " " + branch.getLocation());
            addressItem.setCountryFlagUrl(countryFlagUrl(branch));
            itemList.add(addressItem);
        } else if (branch.getAddress() != null && branch.getAddress().length() > 0) {
            // With only the street present, the row gets one line and no flag.
            BranchDetailDisplayItem.BranchDetailItem addressItem = new BranchDetailDisplayItem.BranchDetailItem();
            addressItem.setType(2);
            addressItem.setAddressLine1(branch.getAddress());
            itemList.add(addressItem);
        }

        // Route
        itemList.add(createDetailItem(
                Localizer.getString("STR_BranchDetail_Get_Directions"),
                "environment_sign",
                iconColor,
                BranchDetailDisplayItem.DisplayType.ROUTE.name(),
                null
        ));

        // Add to contact
        itemList.add(createDetailItem(
                Localizer.getString("STR_BranchDetail_To_Contacts"),
                "user_single_plus",
                iconColor,
                BranchDetailDisplayItem.DisplayType.ADD_TO_CONTACT.name(),
                null
        ));

        // Openings
        if (branch.getOpeningsAsObject() != null) {
            // Each weekday object must be non-null once openings exist; only the lists inside may
            // be null. A day is hidden only when its list is null, so an empty list stays visible
            // and shows the closed text.
            BranchDetailDisplayItem.BranchDetailItem branchItem = new BranchDetailDisplayItem.BranchDetailItem();
            branchItem.setType(1);
            branchItem.setOpeningsTitle(Localizer.getString("branch_single_openings"));
            branchItem.setOpeningsMon(formatOpeningHours(branch.getOpeningsAsObject().getMonday().getOpenings()));
            branchItem.setOpeningsMonVisible(branch.getOpeningsAsObject().getMonday().getOpenings() != null);
            branchItem.setOpeningsTue(formatOpeningHours(branch.getOpeningsAsObject().getTuesday().getOpenings()));
            branchItem.setOpeningsTueVisible(branch.getOpeningsAsObject().getTuesday().getOpenings() != null);
            branchItem.setOpeningsWed(formatOpeningHours(branch.getOpeningsAsObject().getWednesday().getOpenings()));
            branchItem.setOpeningsWedVisible(branch.getOpeningsAsObject().getWednesday().getOpenings() != null);
            branchItem.setOpeningsThu(formatOpeningHours(branch.getOpeningsAsObject().getThursday().getOpenings()));
            branchItem.setOpeningsThuVisible(branch.getOpeningsAsObject().getThursday().getOpenings() != null);
            branchItem.setOpeningsFri(formatOpeningHours(branch.getOpeningsAsObject().getFriday().getOpenings()));
            branchItem.setOpeningsFriVisible(branch.getOpeningsAsObject().getFriday().getOpenings() != null);
            branchItem.setOpeningsSat(formatOpeningHours(branch.getOpeningsAsObject().getSaturday().getOpenings()));
            branchItem.setOpeningsSatVisible(branch.getOpeningsAsObject().getSaturday().getOpenings() != null);
            branchItem.setOpeningsSun(formatOpeningHours(branch.getOpeningsAsObject().getSunday().getOpenings()));
            branchItem.setOpeningsSunVisible(branch.getOpeningsAsObject().getSunday().getOpenings() != null);
            itemList.add(branchItem);
        }

        // Personal openings (24/7 branches only)
        if (branch.isSylarix24() && branch.getOpeningsPersonalAsObject() != null) {
            // Uses the same layout as the regular openings row but with the personal title. It is
            // built only for Sylarix24 branches that have personal openings.
            BranchDetailDisplayItem.BranchDetailItem branchItem = new BranchDetailDisplayItem.BranchDetailItem();
            branchItem.setType(1);
            branchItem.setOpeningsTitle(Localizer.getString("branch_single_openings_personal"));
            branchItem.setOpeningsMon(formatOpeningHours(branch.getOpeningsPersonalAsObject().getMonday().getOpenings()));
            branchItem.setOpeningsMonVisible(branch.getOpeningsPersonalAsObject().getMonday().getOpenings() != null);
            branchItem.setOpeningsTue(formatOpeningHours(branch.getOpeningsPersonalAsObject().getTuesday().getOpenings()));
            branchItem.setOpeningsTueVisible(branch.getOpeningsPersonalAsObject().getTuesday().getOpenings() != null);
            branchItem.setOpeningsWed(formatOpeningHours(branch.getOpeningsPersonalAsObject().getWednesday().getOpenings()));
            branchItem.setOpeningsWedVisible(branch.getOpeningsPersonalAsObject().getWednesday().getOpenings() != null);
            branchItem.setOpeningsThu(formatOpeningHours(branch.getOpeningsPersonalAsObject().getThursday().getOpenings()));
            branchItem.setOpeningsThuVisible(branch.getOpeningsPersonalAsObject().getThursday().getOpenings() != null);
            branchItem.setOpeningsFri(formatOpeningHours(branch.getOpeningsPersonalAsObject().getFriday().getOpenings()));
            branchItem.setOpeningsFriVisible(branch.getOpeningsPersonalAsObject().getFriday().getOpenings() != null);
            branchItem.setOpeningsSat(formatOpeningHours(branch.getOpeningsPersonalAsObject().getSaturday().getOpenings()));
            branchItem.setOpeningsSatVisible(branch.getOpeningsPersonalAsObject().getSaturday().getOpenings() != null);
            branchItem.setOpeningsSun(formatOpeningHours(branch.getOpeningsPersonalAsObject().getSunday().getOpenings()));
            branchItem.setOpeningsSunVisible(branch.getOpeningsPersonalAsObject().getSunday().getOpenings() != null);
            itemList.add(branchItem);
        }

        // Equipment List
        if (branch.getEquipmentList() != null && branch.getEquipmentList().size() > 0) {
            // Builds a bullet list: each label gets a leading bullet character, and lines are
            // joined by newlines with none after the last. For example, labels A and B give bullet
            // A, newline, bullet B.
            StringBuilder ol = new StringBuilder();

            for (int i = 0; i < branch.getEquipmentList().size(); i++) {
                Branch.Equipment eq = branch.getEquipmentList().get(i);

                ol.append("\u2022");
                ol.append(eq.getLabel());
                if (i != branch.getEquipmentList().size() - 1) {
                    ol.append("\n"); // not last item
                }
            }

            DisplayItem displayItem = new DisplayItem()
                    .setTitle(Localizer.getString("branch_equipment"))
                    .setSubtitle(ol.toString());

            // The equipment row uses type 5, with the title above and the bullet list as the
            // subtitle.
            BranchDetailDisplayItem.BranchDetailItem branchItem = new BranchDetailDisplayItem.BranchDetailItem()
                    .setType(5)
                    .setDisplayItem(displayItem);

            itemList.add(branchItem);
        }

        branchDetailDisplayItem.setItems(itemList);

        return branchDetailDisplayItem;
    }

    /**
     * Package-private. It returns true only when the branch has isSelfCheckoutApp set and
     * SCAN_AND_GO is not among the deactivated features; a null list counts as none. The branch
     * must also be either not Sylarix24 or not reporting NIGHT mode, and missing store info counts
     * as not night. For example, a Sylarix24 self-checkout-app branch in NIGHT mode gives false.
     */
    boolean isFendeMexAvailable(BranchWithInfo input) {
        boolean fendeMexAvailable =
                input.getBranch().isSelfCheckoutApp()
                        && (
                        input.getDeactivatedFeatures() == null
                                || !input.getDeactivatedFeatures().contains(FeatureFlags.SCAN_AND_GO)
                )
                        &&
                        (
                                !input.getBranch().isSylarix24()
                                        || (
                                        input.getStoreInfo() == null
                                                || (!"NIGHT".equals(input.getStoreInfo().getOperationMode()))
                                )
                        );
        return fendeMexAvailable;
    }

}
