/*
 * Gives the localized summary labels for the current quotation filter's activity state, time
 * period and search term. A null filter is allowed in every method and gets the default labels.
 */
package app.mapping;

import app.shop.Localizer;
import com.torlera.core.models.presenters.QuotationFilterEvent;

import java.text.MessageFormat;
import javax.inject.Inject;

public class QuotationFilterLabels {
    @Inject
    public QuotationFilterLabels() {
    }


    /**
     * The results by case: a null filter, or active only, gives "only valid". Active and inactive
     * both set gives "valid and expired". Every other case, including both unset, gives "only
     * expired".
     */
    public String activityText(QuotationFilterEvent filter) {
        if (filter != null && (!filter.isShowActive() || filter.isShowInactive())) {
            if (filter.isShowActive() && filter.isShowInactive()) {
                return Localizer.getString("quotation_filter_valid_and_expired");
            }
            return Localizer.getString("quotation_filter_only_expired");
        }
        return Localizer.getString("quotation_filter_only_valid");
    }

    public String periodText(QuotationFilterEvent filter) {
        if (filter != null && filter.getPeriodType() != null) {
            // A custom period is shown as its two dates in short form, joined as "from - to", and
            // each date is read with the pattern yyyy-MM-dd.
            if ("PERIOD_OPTION_CUSTOM".equals(filter.getPeriodType())) {
                return MessageFormat.format("{0} - {1}",
                        DateFormatter.formatDateShort(filter.getPeriodFrom(), "yyyy-MM-dd"),
                        DateFormatter.formatDateShort(filter.getPeriodTo(), "yyyy-MM-dd"));
            } else {
                switch (filter.getPeriodType()) {
                    case "PERIOD_OPTION_1M":
                        return Localizer.getString("order_history_search_date_1m");
                    case "PERIOD_OPTION_3M":
                        return Localizer.getString("order_history_search_date_3m");
                    case "PERIOD_OPTION_6M":
                        return Localizer.getString("order_history_search_date_6m");
                    // Any period type that is not recognized falls back to the twelve-month label,
                    // the same one used when no type is set.
                    default:
                        return Localizer.getString("period_option_type_12m");
                }
            }
        }

        return Localizer.getString("period_option_type_12m");
    }

    /**
     * Returns null, not an empty string, when there is no search term, so callers must check for
     * null before showing it.
     */
    public String searchText(QuotationFilterEvent filter) {
        if (filter != null && filter.getSearchTerm() != null && filter.getSearchTerm().length() > 0) {
            return MessageFormat.format(Localizer.getString("quotation_filter_search_number"), filter.getSearchTerm());
        }
        return null;
    }
}
