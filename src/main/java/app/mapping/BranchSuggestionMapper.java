/*
 * Turns a tuple of branch search suggestions, a config response and a company config into a flat
 * list of display rows for a branch picker. Each suggestion adds a heading row and then one branch
 * row per branch. Those rows come either from a branch list, with badges and a country subtitle,
 * or from a distance-keyed branch map, with a distance subtitle and a company flag image. Disabled
 * placeholder rows are added when a headed suggestion produces no branch rows or when the whole
 * result is empty.
 */
package app.mapping;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.presenters.BranchSearchSuggestion;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.DisplayItem;

import app.contracts.ValueResolver;
import app.functions.Mapper;
import app.shop.AppConfig;
import app.shop.Localizer;
import app.shop.Tuple;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import javax.inject.Inject;

public class BranchSuggestionMapper implements Mapper<Tuple, List<DisplayItem>> {

    private final ValueResolver countryResolver;

    @Inject
    public BranchSuggestionMapper(ValueResolver countryResolver) {
        this.countryResolver = countryResolver;
    }

    @Override
    public List<DisplayItem> apply(Tuple tuple) {
        // The tuple slots are fixed by position: 0 is the suggestion list, 1 the config response
        // and 2 the company config. These casts are unchecked, so a caller that supplies them in a
        // different order fails with a ClassCastException.
        List<BranchSearchSuggestion> nestedList = (List<BranchSearchSuggestion>) tuple.get(0);
        ConfigResponse configResponse = (ConfigResponse) tuple.get(1);
        ConfigResponse.CompanyConfig companyConfig = (ConfigResponse.CompanyConfig) tuple.get(2);

        List<DisplayItem> displayItems = new ArrayList<>();
        for (BranchSearchSuggestion suggestion : nestedList) {
            // The heading row is added for every suggestion, even when its heading is null.
            displayItems.add(new DisplayItem().setType(DisplayItem.TYPE.HEADING).setTitle(suggestion.getHeading()));

            boolean hasItems = false;
            if (suggestion.getBranchList() != null) {
                for (Branch branch : suggestion.getBranchList()) {
                    List<String> temporaryBadges = new ArrayList<>();
                    // The two badge lists are filled independently and stored in separate fields
                    // on the row at the end.
                    List<String> persistentBadges = new ArrayList<>();

                    DisplayItem displayItem = new DisplayItem()
                            .setType(DisplayItem.TYPE.BRANCH)
                            .setTitle(branch.getBranch())
                            .setIdentifier1(branch.getPlant());

                    if (branch.isSylarix24()) {
                        persistentBadges.add("Northwind 24");
                    }

                    if (branch.isDefect()) {
                        temporaryBadges.add(Localizer.getString("branchlist_maintenance_badge"));
                    }

                    if (branch.is247Branch()) {
                        persistentBadges.add(Localizer.getString("branch_24_7"));
                    }

                    if (branch.isSelfCheckout()) {
                        persistentBadges.add(Localizer.getString("branch_self_checkout"));
                    }

                    // The loop does not break, so if several configs match the branch company, the
                    // last match sets the subtitle. If none match, the row has no subtitle.
                    for (ConfigResponse.CompanyConfig config : configResponse.getSupportedCompanies()) {
                        if (config.getCompanyID().equals(branch.getCompany())) {
                            displayItem.setSubtitle(countryResolver.getString(config.getCountryISO()));
                        }
                    }

                    // A powerdays string of two characters or fewer is skipped before the parsed
                    // object is consulted.
                    if (branch.getPowerdays() != null && branch.getPowerdays().length() > 2) {
                        if (branch.getPowerdaysAsObject() != null && branch.getPowerdaysAsObject().getDates() != null) {
                            System.out.println("powerdays: " + branch.getPowerdays() + "; plant: " + branch.getPlant());
                            LocalDate today = new LocalDate();
                            for (Branch.PowerdayDate powerdayDate : branch.getPowerdaysAsObject().getDates()) {
                                // A date qualifies from today inclusive up to today plus the
                                // configured day count, exclusive. For example, with a count of 7
                                // and today the 1st, the 1st through the 7th match and the 8th
                                // does not. A non-numeric count throws NumberFormatException. The
                                // break keeps it to at most one powerdays badge per branch.
                                if (!powerdayDate.getDate().isBefore(today)
                                        && powerdayDate.getDate().isBefore(new LocalDate().plusDays(Integer.parseInt(companyConfig.getPowerdaysMaxDaysVisibility())))) {
                                    temporaryBadges.add(Localizer.getString("branchlist_powerdays_badge"));
                                    break;
                                }
                            }
                        }
                    }

                    displayItem.setPersistentBadges(persistentBadges);
                    displayItem.setTemporaryBadges(temporaryBadges);

                    displayItems.add(displayItem);
                    hasItems = true;
                }
            } else if (suggestion.getBranches() != null) {
                // Rows follow the map's own iteration order. The key is the distance shown in the
                // subtitle.
                for (Map.Entry<Double, Branch> branchEntry : suggestion.getBranches().entrySet()) {
                    // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so
                    // 3.456 prints as "3.46" and 2.0 prints as "2".
                    DecimalFormat df = new DecimalFormat("#.##");
                    displayItems.add(new DisplayItem()
                            .setType(DisplayItem.TYPE.BRANCH)
                            .setTitle(branchEntry.getValue().getBranch())
                            .setSubtitle(MessageFormat.format(Localizer.getString("nearby_branches_km"), df.format(branchEntry.getKey())))
                            .setButton1ImageUrl("https://" + AppConfig.getEservHost() + "/mobile/img/flags/companyflag_" + branchEntry.getValue().getCompany() + ".png")
                            .setIdentifier1(branchEntry.getValue().getPlant()));
                    hasItems = true;
                }
            }

            // hasItems also stays false when the branch list exists but is empty. The error row is
            // added only for suggestions that have a heading.
            if (!hasItems && suggestion.getHeading() != null) {
                displayItems.add(new DisplayItem().setTitle(Localizer.getString("STR_SameDayDelivery_Error_Branches_Title")).setEnabled(false));
            }
        }

        // Every suggestion adds a heading row, so this case arises only when the suggestion list
        // is empty.
        if (displayItems.size() == 0) {
            displayItems.add(new DisplayItem().setTitle(Localizer.getString("branches_no_branches_found")).setEnabled(false));
        }
        return displayItems;
    }

}
