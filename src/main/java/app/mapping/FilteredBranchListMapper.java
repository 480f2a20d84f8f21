/*
 * Builds the branch list for one company plus the filter options to offer with it. apply sorts
 * branches by name and keeps those of the company that pass the optional country filter. It
 * attaches temporary and persistent badges, and hides a branch when any checked filter's feature
 * is missing. Filter items are returned only for features found on at least one matching branch,
 * even a hidden one. The result Tuple holds display items first and filter items second.
 */
package app.mapping;

import com.google.common.base.Optional;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.BranchFilterItem;
import com.torlera.core.models.views.DisplayItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.shop.Localizer;
import app.shop.Tuple;
import org.joda.time.DateTime;
import app.functions.BranchListFunction;

import org.joda.time.LocalDate;
import javax.inject.Inject;

public class FilteredBranchListMapper implements BranchListFunction<Branch[], String, ConfigResponse.CompanyConfig, List<String>, Optional<String>, Tuple> {
    @Inject
    FilteredBranchListMapper() {
    }

    /**
     * A branch matches when its code occurs as a substring of the filter string, for example "DE"
     * in "AT,DE". Branches without a code always match.
     */
    private boolean matchesCountry(Branch branch, String filterCountryCode) {
        String code = branch.getCountryCode();
        if (code != null) {
            return filterCountryCode.contains(code);
        }

        return true;
    }

    /**
     * A null checked list means no filter is checked.
     */
    private boolean isInList(List<String> checked, String value) {
        return checked != null && checked.contains(value);
    }

    private BranchFilterItem createFilterItem(String textResource, String itemType, List<String> checked) {
        return new BranchFilterItem()
                .setName(Localizer.getString(textResource))
                .setType(itemType)
                .setChecked(isInList(checked, itemType));
    }

    /**
     * A collator for the default locale is created on each comparison. Tertiary strength makes
     * case and accent differences affect the order.
     */
    private static int compareByBranchName(Branch lhs, Branch rhs) {
        Collator collator = Collator.getInstance();
        collator.setStrength(Collator.TERTIARY);
        return collator.compare(lhs.getBranch(), rhs.getBranch());
    }

    @Override
    public Tuple apply(Branch[] branches,
                       String company,
                       ConfigResponse.CompanyConfig companyConfig,
                       List<String> checked,
                       Optional<String> filterCountryCode) {
        List<DisplayItem> displayItems = new ArrayList<>();
        List<BranchFilterItem> filterItems = new ArrayList<>();

        BranchFilterItem sylarix24FilterItem = createFilterItem("sylarix24", "sylarix24", checked);
        BranchFilterItem powerdaysFilterItem = createFilterItem("branchlist_powerdays_badge", "powerdays", checked);
        BranchFilterItem buyBoxFilterItem = createFilterItem("ordertype_buybox", "buybox", checked);
        BranchFilterItem branch247FilterItem = createFilterItem("branch_24_7", "branch247", checked);

        boolean has24 = false;
        boolean hasPowerdays = false;
        boolean hasBuyBox = false;
        boolean has24_7 = false;

        // Sorts the caller's array in place.
        Arrays.sort(branches, (lhs, rhs) -> compareByBranchName(lhs, rhs));

        for (Branch branch : branches) {

            boolean filterMatchesCountryCode = true;

            if (filterCountryCode.isPresent())
                filterMatchesCountryCode = matchesCountry(branch, filterCountryCode.get());

            if (branch.getCompany().equals(company) && filterMatchesCountryCode) {

                boolean isHidden = false;
                List<String> temporaryBadges = new ArrayList<>(); // non-persistent badges
                List<String> persistentBadges = new ArrayList<>(); // persistent badges
                DisplayItem displayItem = new DisplayItem();
                displayItem.setTitle(branch.getBranch());
                displayItem.setIdentifier1(branch.getPlant());

                // The raw powerdays string must be longer than two characters and parse to dates
                // before any date is checked. Otherwise a checked powerdays filter hides the
                // branch.
                if (branch.getPowerdays() != null
                        && branch.getPowerdays().length() > 2
                        && branch.getPowerdaysAsObject() != null
                        && branch.getPowerdaysAsObject().getDates() != null) {
                    for (Branch.PowerdayDate date : branch.getPowerdaysAsObject().getDates()) {
                        LocalDate today = new LocalDate();
                        int daysVisibility = -1;
                        if (!companyConfig.getPowerdaysMaxDaysVisibility().isEmpty()) {
                            daysVisibility = Integer.parseInt(companyConfig.getPowerdaysMaxDaysVisibility());
                        }
                        // With visibility 7, a powerday from today through six days ahead shows
                        // the badge. An empty config value leaves -1, which never shows it, and a
                        // non-numeric value throws NumberFormatException.
                        if
                                ((!date.getDate().isBefore(today) &&
                                    date.getDate().isBefore(new LocalDate().plusDays(daysVisibility))) &&
                                    daysVisibility > -1) {
                            temporaryBadges.add(Localizer.getString("branchlist_powerdays_badge"));
                            hasPowerdays = true;
                            isHidden = false;
                            // The first visible date adds the badge once, undoes any hiding set by
                            // earlier dates and ends the scan.
                            break;
                        } else if (powerdaysFilterItem.isChecked()) {
                            isHidden = true;
                        }
                    }
                } else if (powerdaysFilterItem.isChecked()) {
                    isHidden = true;
                }

                // Each checked filter hides branches lacking its feature, so several checked
                // filters combine as all-of. Feature flags are set before hiding, so hidden
                // branches still cause their filter to be offered.
                if (branch.isSylarix24()) {
                    persistentBadges.add("Contoso Allday");
                    // A defective branch keeps its badge but gets no identifier2 marker.
                    if (sylarix24FilterItem.isChecked() && !branch.isDefect()) {
                        displayItem.setIdentifier2("sylarix24");
                    }
                    has24 = true;
                } else if (sylarix24FilterItem.isChecked()) {
                    isHidden = true;
                }

                if (branch.isBuyBox()) {
                    if (buyBoxFilterItem.isChecked()) {
                        // When both the sylarix24 and buybox filters are checked, the buybox
                        // marker overwrites the earlier one.
                        displayItem.setIdentifier2("buybox");
                    }
                    hasBuyBox = true;
                } else if (buyBoxFilterItem.isChecked()) {
                    isHidden = true;
                }

                if (branch.is247Branch()) {
                    persistentBadges.add(Localizer.getString("branch_24_7"));
                    has24_7 = true;
                } else if (branch247FilterItem.isChecked()) {
                    isHidden = true;
                }

                if (branch.isSelfCheckout()) {
                    persistentBadges.add(Localizer.getString("branch_self_checkout"));
                }

                if (branch.isDefect()) {
                    temporaryBadges.add(Localizer.getString("branchlist_maintenance_badge"));

                }

                DateTime currentDay = new DateTime();
                System.out.println(branch);
                if (branch.getOpeningsAsObject() != null) {
                    Branch.OpeningDay day;

                    // day of week: 1 = Monday ... 7 = Sunday
                    switch (currentDay.getDayOfWeek()) {
                        case 1:
                            day = branch.getOpeningsAsObject().getMonday();
                            break;
                        case 2:
                            day = branch.getOpeningsAsObject().getTuesday();
                            break;
                        case 3:
                            day = branch.getOpeningsAsObject().getWednesday();
                            break;
                        case 4:
                            day = branch.getOpeningsAsObject().getThursday();
                            break;
                        case 5:
                            day = branch.getOpeningsAsObject().getFriday();
                            break;
                        case 6:
                            day = branch.getOpeningsAsObject().getSaturday();
                            break;
                        case 7:
                            day = branch.getOpeningsAsObject().getSunday();
                            break;
                        // An empty OpeningDay adds no special time badges.
                        default:
                            day = new Branch.OpeningDay();
                    }

                    // Today's special opening and closing times are shown as hour:minute badges,
                    // for example "07:30".
                    if (day.getSpecialOpening() != null) {
                        persistentBadges.add(day.getSpecialOpening().toString("HH:mm"));
                    }

                    if (day.getSpecialClosing() != null) {
                        persistentBadges.add(day.getSpecialClosing().toString("HH:mm"));
                    }
                }

                // With the sylarix24 filter checked, a defective branch shows only the maintenance
                // badge, dropping powerday, persistent and time badges.
                if (sylarix24FilterItem.isChecked() && branch.isDefect()) {
                    temporaryBadges.clear();
                    temporaryBadges.add(Localizer.getString("branchlist_maintenance_badge"));
                    persistentBadges.clear();
                }

                displayItem.setTemporaryBadges(temporaryBadges);
                displayItem.setPersistentBadges(persistentBadges);

                if (!isHidden) {
                    displayItems.add(displayItem);
                }
            }
        }

        // Filter items follow a fixed order: sylarix24, powerdays, buybox, 24/7.
        if (has24)
            filterItems.add(sylarix24FilterItem);

        if (hasPowerdays)
            filterItems.add(powerdaysFilterItem);

        if (hasBuyBox)
            filterItems.add(buyBoxFilterItem);

        if (has24_7)
            filterItems.add(branch247FilterItem);

        return new Tuple(displayItems, filterItems);
    }
}
