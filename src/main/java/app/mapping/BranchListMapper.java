/*
 * Builds the ordered rows of a branch list screen from the platform, nearby branches keyed by
 * distance, the company configuration and the branch country list. The rows always come in this
 * order: the nearby heading; then location status messages, one row holding all nearby entries, or
 * a loading row; then an optional hint row switched on by the company config; then the
 * all-branches heading; and last one row per country. Countries of the current company come first
 * and the rest are sorted by localized name. The resolver supplies country names both for sorting
 * and for labels, and stored preferences feed only the hint row.
 */
package app.mapping;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.BranchCountriesResponse;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.BranchDisplayItem;

import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import app.contracts.DeviceInfo;
import app.contracts.SecureStorage;
import app.contracts.ValueResolver;
import app.functions.Function4;
import app.shop.AppConfig;
import app.shop.Localizer;
import app.ui.NearbyBranchEntry;
import javax.inject.Inject;

/**
 * Holds only its two injected collaborators and builds a new list on every call, so one instance
 * can map repeatedly.
 */
public class BranchListMapper implements Function4<DeviceInfo.Platform, Map<Double, Branch>, ConfigResponse.CompanyConfig, BranchCountriesResponse, List<BranchDisplayItem>> {

    private final ValueResolver countryNameResolver;
    private final SecureStorage preferences;

    @Inject
    public BranchListMapper(ValueResolver countryNameResolver, SecureStorage preferences) {
        this.countryNameResolver = countryNameResolver;
        this.preferences = preferences;
    }

    @Override
    public List<BranchDisplayItem> apply(DeviceInfo.Platform platform,
                                         Map<Double, Branch> nearbyBranches,
                                         ConfigResponse.CompanyConfig companyConfig,
                                         BranchCountriesResponse countriesResponse) {
        // The result always starts with the nearby heading, so its size stays 1 until something
        // else is added, and the loading check further down relies on that.
        List<BranchDisplayItem> itemsToShow = new ArrayList<>();

        itemsToShow.add(new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_HEADING, Localizer.getString("branches_nearby_title"), null, null, null,null));

        // A null map skips the whole nearby section and leaves only the heading, with no message,
        // no entries and no loading row.
        if(nearbyBranches != null) {

            List<NearbyBranchEntry> nearbyCatalogEntries = new ArrayList<>();

            for (Map.Entry<Double, Branch> entry : nearbyBranches.entrySet()) {
                // A null branch marks a status entry rather than a real branch. Key -1 yields the
                // location-unavailable message, with its own text on Android, and key -2 yields
                // the missing-permission message. Any other key with a null value adds nothing.
                if (entry.getValue() == null) {
                    if (entry.getKey().equals(-1d)) {
                        if (platform == DeviceInfo.ANDROID) {
                            itemsToShow.add(new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_MESSAGE_WITH_TITLE,
                                    Localizer.getString("GPS_UNAVAILABLE_HINT_ANDROID"), null, "no_location_found", Localizer.getString("branch_settings_button"), null));
                        } else {
                            itemsToShow.add(new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_MESSAGE_WITH_TITLE,
                                    Localizer.getString("GPS_UNAVAILABLE_HINT"), null, "no_location_found", Localizer.getString("branch_settings_button"), null));
                        }
                    } else if (entry.getKey().equals(-2d)) {
                        itemsToShow.add(new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_MESSAGE_WITH_TITLE,
                                Localizer.getString("branch_location_perm_expl_message"), null, "identifier_no_permission", Localizer.getString("branch_settings_button"), null));
                    }
                }
                else {
                    DecimalFormat df = new DecimalFormat("0.00");

                    // The map key is the distance, formatted with two decimals before it goes into
                    // the localized pattern. For example 1.5 becomes 1.50, and 0.125 becomes 0.12
                    // under DecimalFormat's default half-even rounding.
                    String distance = java.text.MessageFormat.format(Localizer.getString("nearby_branches_km"), df.format(entry.getKey()));
                    List<String> metainfos = new ArrayList<>();
                    // errors collects badge texts, namely the powerdays badge and the maintenance
                    // badge, and metainfos collects the plain labels.
                    List<String> errors = new ArrayList<>();

                    boolean showPowerdaysLabel = false;
                    // The label needs a raw powerdays value longer than two characters, a parsed
                    // object and a date list, or it stays off.
                    if (entry.getValue().getPowerdays() != null && entry.getValue().getPowerdays().length() > 2 &&
                            entry.getValue().getPowerdaysAsObject() != null &&
                            entry.getValue().getPowerdaysAsObject().getDates() != null) {

                        LocalDate today = new LocalDate();
                        // A date counts when it falls from today up to, but not including, today
                        // plus the configured visibility days. With a value of 7, today through
                        // today+6 qualify and the first hit stops the loop. A non-numeric
                        // visibility value throws NumberFormatException out of apply.
                        for (Branch.PowerdayDate date : entry.getValue().getPowerdaysAsObject().getDates()) {
                            // performs a check for each branch whether powerdays will start within the
                            // MaxDaysVisibility period.
                            if (!date.getDate().isBefore(today) &&
                                    date.getDate().isBefore(new LocalDate().plusDays(Integer.parseInt(companyConfig.getPowerdaysMaxDaysVisibility())))) {
                                showPowerdaysLabel = true;
                                break;
                            }
                        }
                    }
                    if (showPowerdaysLabel) {
                        errors.add(Localizer.getString("branchlist_powerdays_badge"));
                    }

                    // The first label is a fixed literal that is not localized, and the order of
                    // these adds sets the display order of the labels.
                    if (entry.getValue().isSylarix24()) {
                        metainfos.add("Express Store");
                    }
                    if (entry.getValue().is247Branch()){
                        metainfos.add(Localizer.getString("branch_24_7"));
                    }
                    if (entry.getValue().isSelfCheckout()){
                        metainfos.add(Localizer.getString("branch_self_checkout"));
                    }
                    // The maintenance badge needs both the flag behind the fixed-literal label
                    // above and the defect flag.
                    if (entry.getValue().isSylarix24() && entry.getValue().isDefect()) {
                        errors.add(Localizer.getString("branchlist_maintenance_badge"));
                    }

                    // Joda numbers the days 1 for Monday through 7 for Sunday, and the switch maps
                    // each to its getter. When no parsed openings exist, the default OpeningDay
                    // created here is used.
                    DateTime today = new DateTime();
                    Branch.OpeningDay todayWortOpening = new Branch.OpeningDay();
                    if (entry.getValue().getOpeningsAsObject() != null) {
                        switch (today.getDayOfWeek()) {
                            case 1:
                                todayWortOpening = entry.getValue().getOpeningsAsObject().getMonday();
                                break;
                            case 2:
                                todayWortOpening = entry.getValue().getOpeningsAsObject().getTuesday();
                                break;
                            case 3:
                                todayWortOpening = entry.getValue().getOpeningsAsObject().getWednesday();
                                break;
                            case 4:
                                todayWortOpening = entry.getValue().getOpeningsAsObject().getThursday();
                                break;
                            case 5:
                                todayWortOpening = entry.getValue().getOpeningsAsObject().getFriday();
                                break;
                            case 6:
                                todayWortOpening = entry.getValue().getOpeningsAsObject().getSaturday();
                                break;
                            case 7:
                                todayWortOpening = entry.getValue().getOpeningsAsObject().getSunday();
                                break;
                        }
                    }

                    // Today's special opening and closing times are added as HH:mm strings,
                    // opening before closing, for example 07:30 then 20:00.
                    if (todayWortOpening.getSpecialOpening() != null) {
                        metainfos.add(todayWortOpening.getSpecialOpening().toString("HH:mm"));
                    }
                    if (todayWortOpening.getSpecialClosing() != null) {
                        metainfos.add(todayWortOpening.getSpecialClosing().toString("HH:mm"));
                    }

                    nearbyCatalogEntries.add(new NearbyBranchEntry(
                            entry.getValue().getImageUrl(),
                            entry.getValue().getPlant(),
                            entry.getValue().getBranch(),
                            distance,
                            metainfos,
                            errors));
                }
            }

            // One row carries all nearby entries. The loading row is added only when no entry was
            // built and no status message was added, meaning the map was empty or held only null
            // values under other keys.
            if (nearbyCatalogEntries.size() > 0) {
                itemsToShow.add(new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_NEARBY, null,null,null,null, nearbyCatalogEntries));
            } else if (itemsToShow.size() == 1) {
                itemsToShow.add(new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_LOADING,null,null,null,null,null));
            }
        }

        // companyConfig is read here even when the map was null, so it must not be null. The hint
        // row's identifier is the stored preference value, or "0" when nothing is stored.
        if (companyConfig.hasSylarix24()) {
            itemsToShow.add(new BranchDisplayItem()
                    .setType(BranchDisplayItem.ITEMTYPE.TYPE_SYLARIX24_HINT)
                    .setTitle(Localizer.getString("sylarix24_hint_description"))
                    .setIdentifier(preferences.get("preferences_sylarix24_hint_closed", "0")));
        }

        itemsToShow.add(new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_HEADING, Localizer.getString("branch_item_all_branches"),null,null,null,null));

        // The sort below reorders the list obtained from countriesResponse in place, so
        // countriesResponse must be non-null and the list must accept modification.
        List<BranchCountriesResponse.CountryISOID> countryISOIDs = countriesResponse.getBranchCountries();
        // The collator follows the default locale, so country names sort by local rules rather
        // than raw character codes.
        final Collator collator = Collator.getInstance(Locale.getDefault());

        // Entries with the current company's ID sort first, two entries with equal company IDs
        // compare as 0 whatever their country, and the rest compare by resolved name. For example,
        // with current company B, the entries A (Spain), B (Austria), C (Germany) end up as B, C,
        // A.
        Collections.sort(countryISOIDs, (countryISOID1, countryISOID2) -> {
            if (countryISOID1.getCompanyID().equals(countryISOID2.getCompanyID())) {
                return 0;
            } else {
                if (countryISOID1.getCompanyID().equals(companyConfig.getCompanyID())) {
                    return -1;
                } else if (countryISOID2.getCompanyID().equals(companyConfig.getCompanyID())) {
                    return 1;
                } else {
                    String countryISO1Name = countryNameResolver.getString(countryISOID1.getCountryISO());
                    String countryISO2Name = countryNameResolver.getString(countryISOID2.getCountryISO());
                    return collator.compare(countryISO1Name, countryISO2Name);
                }
            }
        });

        for (BranchCountriesResponse.CountryISOID countryISOID : countryISOIDs) {
            String flagUrl;
            // The flag image uses the company flag ID when it is present and non-empty, and
            // otherwise the company ID, in the same file name pattern on the host from AppConfig.
            if (countryISOID.getCompanyFlagId() != null && countryISOID.getCompanyFlagId().length() > 0) {
                flagUrl = "https://" + AppConfig.getEservHost() + "/mobile/img/flags/companyflag_" + countryISOID.getCompanyFlagId() + ".png";
            } else {
                flagUrl = "https://" + AppConfig.getEservHost() + "/mobile/img/flags/companyflag_" + countryISOID.getCompanyID() + ".png";
            }
            BranchDisplayItem countryCell = new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_COUNTRYS,
                    countryNameResolver.getString(countryISOID.getCountryISO()), flagUrl, countryISOID.getCompanyID(), null,null);
            // The ISO code is set separately because the constructor only takes the resolved name,
            // the flag URL and the company ID.
            countryCell.setCountryISO(countryISOID.getCountryISO());
            itemsToShow.add(countryCell);
        }

        return itemsToShow;
    }
}
