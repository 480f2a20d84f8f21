/*
 * Turns a list of company configurations into the rows of a company picker. apply handles a single
 * company by returning one bare row that carries only its ID. Otherwise it keeps only live
 * companies and splits them into recommended ones and the rest. A company is recommended when its
 * own country, or one of its shipping countries, matches the default locale's country. Each
 * non-empty group gets a heading row, then its companies built by toDisplayItem and sorted by a
 * locale-aware title comparison.
 */
package app.mapping;

import app.contracts.ValueResolver;
import app.shop.AppConfig;
import app.shop.Localizer;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.DisplayItem;
import app.functions.Mapper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import javax.inject.Inject;

/**
 * Mapper for converting a list of companies into a List of DisplayItems.
 */
public class CompanySelectionMapper implements Mapper<List<ConfigResponse.CompanyConfig>, List<DisplayItem>> {

    /**
     * Resolves a country ISO code to the display name used in the row title.
     */
    private final ValueResolver countryNames;

    @Inject
    public CompanySelectionMapper(ValueResolver countryNames) {
        this.countryNames = countryNames;
    }

    /**
     * Builds one selectable row: the title, the webshop host as subtitle, the flag image URL, and
     * the company ID in identifier1, which is the value callers read back.
     */
    private DisplayItem toDisplayItem(ConfigResponse.CompanyConfig company) {
        DisplayItem item = new DisplayItem();

        // These two company IDs get a fixed title suffix instead of the resolved country name.
        if ("1543".equals(company.getCompanyID()) ||
                "3850".equals(company.getCompanyID())) {
            item.setTitle(Localizer.getString("STR_Sylarix_Name") + " Industrie Service");
        }
        else {
            item.setTitle(Localizer.getString("STR_Sylarix_Name") + " " + countryNames.getString(company.getCountryISO()));
        }

        item.setSubtitle(extractHost(company.getWebshopUrl()));

        // The default flag file is keyed by company ID. A non-empty flag ID replaces it, so ID
        // "1543" with flag ID "X" yields a file named companyflag_X.png; a null or empty flag ID
        // keeps the ID-based name.
        String flagImgUrl = "https://" + AppConfig.getEservHost() + "/mobile/img/flags/companyflag_" + company.getCompanyID() + ".png";
        String imgUrlSubstring = company.getCompanyFlagId();
        if (imgUrlSubstring != null && imgUrlSubstring.length() > 0) {
            flagImgUrl = "https://" + AppConfig.getEservHost() + "/mobile/img/flags/companyflag_" + imgUrlSubstring + ".png";
        }

        item.setButton1ImageUrl(flagImgUrl);
        item.setIdentifier1(company.getCompanyID());
        return item;
    }

    /**
     * Uses a Collator for the default locale, so accented titles sort by language rules rather
     * than by raw char code. A new Collator is fetched on each comparison.
     */
    private static int compareByTitle(DisplayItem lhs, DisplayItem rhs) {
        Collator collator = Collator.getInstance(Locale.getDefault());
        return collator.compare(lhs.getTitle(), rhs.getTitle());
    }

    @Override
    public List<DisplayItem> apply(List<ConfigResponse.CompanyConfig> input) {
        List<DisplayItem> items = new ArrayList<>();
        List<ConfigResponse.CompanyConfig> recommendedCompanies = new ArrayList<>();
        List<ConfigResponse.CompanyConfig> otherCompanies = new ArrayList<>();
        boolean hasShippinggCountry;
        // With exactly one company no headings or titles are built, and the live flag is not
        // checked. An empty input falls through and returns an empty list.
        if (input.size() == 1) {
            items.add(new DisplayItem().setIdentifier1(input.get(0).getCompanyID()));
            return items;
        }

        for (ConfigResponse.CompanyConfig config : input) {
            String simCountryCode = Locale.getDefault().getCountry();
            String companyCountryCode = config.getCountryISO();

            // Companies that are not live are left out of both groups.
            if (config.isLive()) {
                hasShippinggCountry = false;
                if (companyCountryCode.equals(simCountryCode)) {
                    recommendedCompanies.add(config);
                    hasShippinggCountry = true;
                } else {
                    // The flag records whether the company matched by its own country or by a
                    // shipping country; if neither matched, the company goes to the other group.
                    for(ConfigResponse.ShippingCountry country: config.getShippingCountries()) {
                        if(country.getCountryISO().equals(simCountryCode)) {
                            recommendedCompanies.add(config);
                            hasShippinggCountry = true;
                        }
                    }
                }

                if (!hasShippinggCountry) {
                    otherCompanies.add(config);
                }
            }
        }
        Comparator<DisplayItem> comparator = (o1, o2) -> compareByTitle(o1, o2);

        // Recommended group: its heading first, then its rows sorted by title.
        if (recommendedCompanies.size() > 0) {
            DisplayItem recommendHeading = new DisplayItem();
            recommendHeading.setType(DisplayItem.TYPE.HEADING);
            recommendHeading.setTitle(Localizer.getString("gesellschaft_selection_recommended"));
            items.add(recommendHeading);

            List<DisplayItem> unmappedItems = new ArrayList<>();
            for(ConfigResponse.CompanyConfig config: recommendedCompanies) {
                unmappedItems.add(toDisplayItem(config));
            }

            Collections.sort(unmappedItems, comparator);
            items.addAll(unmappedItems);
        }

        if (otherCompanies.size() > 0) {
            DisplayItem otherHeading = new DisplayItem();
            otherHeading.setType(DisplayItem.TYPE.HEADING);
            // The heading text depends on what precedes it: the "others" wording follows a
            // recommended group, and the general heading is used when this is the only group.
            if (recommendedCompanies.size() > 0) {
                otherHeading.setTitle(Localizer.getString("gesellschaft_selection_others"));
            } else {
                otherHeading.setTitle(Localizer.getString("gesellschaft_selection_heading"));
            }
            items.add(otherHeading);

            List<DisplayItem> unmappedItems = new ArrayList<>();
            for(ConfigResponse.CompanyConfig config: otherCompanies) {
                unmappedItems.add(toDisplayItem(config));
            }

            Collections.sort(unmappedItems, comparator);
            items.addAll(unmappedItems);
        }

        return items;
    }

    String extractHost(String url) {
        if (url == null || url.length() == 0) {
            return "";
        }

        int start = url.indexOf("//");
        if(start == -1) {
            start = 0;
        } else {
            start += 2;
        }

        int end = url.indexOf('/', start);
        if (end < 0) {
            end = url.length();
        }

        // The colon only counts if it lies before the path, so a ':' in the path or query is
        // ignored.
        int colonIdx = url.indexOf(':', start);
        if (colonIdx > 0 && colonIdx < end) {
            end = colonIdx;
        }

        return url.substring(start, end);
    }
}
