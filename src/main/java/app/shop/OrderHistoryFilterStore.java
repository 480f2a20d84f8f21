package app.shop;

import com.torlera.core.models.presenters.BusEvents;

import org.joda.time.DateTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Holds the order history filter for the app's lifetime, so that the filter screen and the list
 * share it. Null means no filter.
 */
public class OrderHistoryFilterStore implements OrderHistoryFilterHandler {

    private static BusEvents.OrderHistoryFilterEvent filter;

    @Inject
    public OrderHistoryFilterStore() {
    }

    @Override
    public BusEvents.OrderHistoryFilterEvent getFilter() {
        return filter;
    }

    @Override
    public void setFilter(BusEvents.OrderHistoryFilterEvent filter) {
        OrderHistoryFilterStore.filter = filter;
    }

    /**
     * Sets the dates of the filter's period, which ends today, in the yyyy-MM-dd pattern. A custom
     * period keeps its dates; a missing one counts as two weeks and an unknown one as six months.
     */
    @Override
    public BusEvents.OrderHistoryFilterEvent applyFilter(BusEvents.OrderHistoryFilterEvent filter) {
        if ("DATE_OPTION_CUSTOM".equals(filter.getDateOptionType())) {
            return filter;
        }
        DateTime now = new DateTime();
        DateTime from;
        if (filter.getDateOptionType() == null || "DATE_OPTION_2W".equals(filter.getDateOptionType())) {
            from = now.minusWeeks(2);
        } else if ("DATE_OPTION_1M".equals(filter.getDateOptionType())) {
            from = now.minusMonths(1);
        } else if ("DATE_OPTION_3M".equals(filter.getDateOptionType())) {
            from = now.minusMonths(3);
        } else {
            from = now.minusMonths(6);
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        filter.setDateFrom(df.format(from.toDate()));
        filter.setDateTo(df.format(now.toDate()));
        return filter;
    }
}
