/*
 * Builds the quotation filter dialog data from the current filter event, which may be null. It
 * fills in the localized titles, the fixed list of period options with the selected one, the two
 * activity checkboxes with their colors and checked states, and the search term. A null filter
 * gives the defaults: a twelve-month period, active checked and inactive unchecked.
 */
package app.mapping;

import app.functions.Mapper;
import app.contracts.ThemeColors;
import app.shop.Localizer;
import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.views.QuotationFilterDisplayItem;

import java.util.ArrayList;
import java.util.HashMap;
import javax.inject.Inject;

public class QuotationFilterMapper implements Mapper<QuotationFilterEvent, QuotationFilterDisplayItem> {

    /**
     * Despite its name, this field supplies the theme colors used for the activity options.
     */
    private final ThemeColors strings;

    @Inject
    public QuotationFilterMapper(ThemeColors strings) {
        this.strings = strings;
    }

    @Override
    public QuotationFilterDisplayItem apply(QuotationFilterEvent filter) {
        QuotationFilterDisplayItem item = new QuotationFilterDisplayItem();

        item.setSearchPlaceholder(Localizer.getString("quotation_filter_search_placeholder"));
        // The search term is copied only when one is present, and otherwise it is left unset.
        if (filter != null && filter.getSearchTerm() != null)
            item.setSearchTerm(filter.getSearchTerm());

        item.setPeriodTitle(Localizer.getString("quotation_filter_period_title"));
        // The list is built as an anonymous ArrayList subclass with an instance initializer, and
        // this order sets how the options are listed. The ids must match the period types that the
        // filter and QuotationFilterLabels use.
        item.setPeriodOptions(new ArrayList<QuotationFilterDisplayItem.PeriodOption>() {{
            add(new QuotationFilterDisplayItem.PeriodOption("PERIOD_OPTION_1M", Localizer.getString("order_history_search_date_1m")));
            add(new QuotationFilterDisplayItem.PeriodOption("PERIOD_OPTION_3M", Localizer.getString("order_history_search_date_3m")));
            add(new QuotationFilterDisplayItem.PeriodOption("PERIOD_OPTION_6M", Localizer.getString("order_history_search_date_6m")));
            add(new QuotationFilterDisplayItem.PeriodOption("PERIOD_OPTION_12M", Localizer.getString("period_option_type_12m")));
            add(new QuotationFilterDisplayItem.PeriodOption("PERIOD_OPTION_CUSTOM", Localizer.getString("order_history_search_date_custom")));
        }});
        if (filter != null && filter.getPeriodType() != null) {
            item.setSelectedPeriod(filter.getPeriodType());
        } else {
            // The default id has to be one of the option ids above so that an option shows as
            // selected.
            item.setSelectedPeriod("PERIOD_OPTION_12M");
        }

        item.setActivityTitle(Localizer.getString("quotation_filter_activity_title"));
        // These defaults match QuotationFilterLabels, where a null filter is labelled "only
        // valid".
        final boolean activeChecked = filter == null ? true : filter.isShowActive();
        final boolean inactiveChecked = filter == null ? false : filter.isShowInactive();
        // A HashMap keeps no order, so the options must be found by their keys, not by their
        // position.
        item.setActivityOptions(new HashMap<String, QuotationFilterDisplayItem.ActivityOption>() {{
            put("ACTIVITY_OPTION_ACTIVE", new QuotationFilterDisplayItem.ActivityOption(Localizer.getString("state_active"), strings.positiveColor(), activeChecked));
            put("ACTIVITY_OPTION_INACTIVE", new QuotationFilterDisplayItem.ActivityOption(Localizer.getString("state_inactive"), strings.disabledColor(), inactiveChecked));
        }});
        item.setButtonTitle(Localizer.getString("quotation_filter_button_title"));

        return item;
    }
}
