/*
 * Turns a filter event into the short text labels for the active search term and the date range,
 * using the same localized keys and type codes as the filter mapper.
 */
package app.mapping;

import com.torlera.core.models.presenters.BusEvents;

import app.shop.Localizer;

public class OrderHistoryLabels {


    public static String searchTermLabel(BusEvents.OrderHistoryFilterEvent event) {
        // Returns null rather than a label when there is no event, no search type, or a null or
        // empty term, so callers get no term label in those cases.
        if (event == null || event.getSearchTerm() == null || event.getSearchTerm().length() <= 0 || event.getSearchTermType() == null) {
            return null;
        }

        // Only "PRODUCTNUMBER" maps to the article-number label, and every other type is labelled
        // as a requisition number. For example, type PRODUCTNUMBER with term 123 gives the article
        // label followed by : "123".
        boolean searchByAN = "PRODUCTNUMBER".equals(event.getSearchTermType());
        String typeLabel = searchByAN ? Localizer.getString("order_history_search_article_number") : Localizer.getString("order_history_search_requisition_number");

        return String.format("%s: \"%s\"", typeLabel, event.getSearchTerm());
    }

    public static String dateOptionLabel(BusEvents.OrderHistoryFilterEvent event) {
        // With no event or no date type, the two-week label is shown, which matches the mapper's
        // default selection.
        if (event == null || event.getDateOptionType() == null) {
            return Localizer.getString("order_history_search_date_2w");
        }

        if ("DATE_OPTION_CUSTOM".equals(event.getDateOptionType())) {
            return DateFormatter.formatDateShort(event.getDateFrom(), "yyyy-MM-dd")
                    + " - "
                    + DateFormatter.formatDateShort(event.getDateTo(), "yyyy-MM-dd");
        }

        // The null check above keeps this string switch from receiving null. DATE_OPTION_6M and
        // any unrecognized type both fall through to the six-month label.
        switch (event.getDateOptionType()) {
            case "DATE_OPTION_1M":
                return Localizer.getString("order_history_search_date_1m");
            case "DATE_OPTION_2W":
                return Localizer.getString("order_history_search_date_2w");
            case "DATE_OPTION_3M":
                return Localizer.getString("order_history_search_date_3m");
            default:
                return Localizer.getString("order_history_search_date_6m");
        }
    }
}
