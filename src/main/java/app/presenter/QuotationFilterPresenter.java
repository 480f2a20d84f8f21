/*
 * Keeps an editable quotation filter (period type, start and end dates, active/inactive flags,
 * search term) in sync with a filter screen. applyFilterEvent must run first because it assigns
 * the filter that every other method reads or writes. Date callbacks store the chosen date and
 * then re-bound the date pickers. clearFilters checks that at least one activity option is on,
 * then posts, saves and tracks the filter. All dates are kept as yyyy-MM-dd strings and are
 * converted to epoch milliseconds only to set picker bounds.
 */
package app.presenter;

import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.views.QuotationFilterDisplayItem;

import java.util.Map;

import app.mapping.DateFormatter;
import app.mapping.QuotationFilterMapper;

import app.remote.Analytics;

import app.shop.EventBusHolder;
import app.shop.Localizer;
import app.shop.QuotationFilterStore;

import org.joda.time.DateTime;
import javax.inject.Inject;

public class QuotationFilterPresenter implements QuotationFilterView {

    private final app.ui.QuotationFilterView view;
    private final QuotationFilterStore service;
    private final QuotationFilterMapper mapper;
    private final Analytics analytics;
    /**
     * Null until applyFilterEvent runs. A non-custom period type in setStatusFilter replaces it
     * with the object that service.applyPeriod returns.
     */
    private QuotationFilterEvent filter;

    @Inject
    public QuotationFilterPresenter(app.ui.QuotationFilterView view, QuotationFilterStore service, QuotationFilterMapper mapper, Analytics analytics) {
        this.view = view;
        this.service = service;
        this.mapper = mapper;
        this.analytics = analytics;
    }

    @Override
    public void setSearchText(String value) {
        // The value becomes the period end date and must match the yyyy-MM-dd pattern used to
        // format and parse it here.
        filter.setPeriodTo(value);

        String text = DateFormatter.formatDateShort(value, "yyyy-MM-dd");
        this.view.setFilterChecked(text, false);

        // The end-date picker is bounded from twelve months before now up to the end date just
        // stored.
        long min = this.getMaxPeriodMillis();
        long max = this.getPeriodToMillis();

        this.view.setMaxAmount(min, max);
    }

    @Override
    public void clearFilters() {
        // When both activity options are off, the filter is neither posted, saved nor tracked; the
        // view only shows a titled message with an OK label.
        if (!this.filter.isShowActive() && !this.filter.isShowInactive()) {
            String title = Localizer.getString("quotation_filter_no_activity_title");
            String message = Localizer.getString("quotation_filter_no_activity_message");
            String ok = Localizer.getString("common_ok");
            this.view.showFilterLabel(title, message, ok);
            return;
        }
        // The bus, the store and analytics all receive this same filter object, in that order.
        EventBusHolder.getBus().post(this.filter);

        service.saveFilter(this.filter);
        String activity = service.extractSearchTerm(this.filter);

        analytics.trackFilter(activity, filter.getPeriodType(), service.describeFilter(this.filter));

        this.view.showFilters();
    }

    @Override
    public void setStatusFilter(String value) {
        this.filter.setPeriodType(value);

        // A custom period shows both dates and bounds both pickers: the end picker from now minus
        // twelve months to the end date, and the start picker from the start date to now.
        if ("PERIOD_OPTION_CUSTOM".equals(value)) {
            String from = this.filter.getPeriodFrom();
            String to = this.filter.getPeriodTo();

            String fromText = DateFormatter.formatDateShort(from, "yyyy-MM-dd");
            String toText = DateFormatter.formatDateShort(to, "yyyy-MM-dd");

            this.view.showFilterRange(fromText, toText, from, to);

            long min = this.getMaxPeriodMillis();
            long max = this.getPeriodToMillis();

            this.view.setMaxAmount(min, max);

            min = this.getPeriodFromMillis();
            max = this.getNowMillis();

            this.view.setMinAmount(min, max);
            return;
        }

        // For any other period type the range UI is cleared, and the filter is replaced by the
        // service result, which all later calls then use.
        this.view.clearFilters();
        this.filter = this.service.applyPeriod(this.filter);
    }

    @Override
    public void setFilter(String type, boolean active) {
        // Only these two option keys change state; any other type is ignored.
        if ("ACTIVITY_OPTION_ACTIVE".equals(type)) {
            this.filter.setShowActive(active);
            return;
        }
        if ("ACTIVITY_OPTION_INACTIVE".equals(type)) {
            this.filter.setShowInactive(active);
        }
    }

    @Override
    public void applyFilterEvent(QuotationFilterEvent quotationFilterEvent) {
        // A null argument is swapped for a fresh event so that later steps have a filter to write
        // to.
        if (quotationFilterEvent != null) {
            this.filter = quotationFilterEvent;
        } else {
            this.filter = new QuotationFilterEvent();
        }

        // The mapper receives the argument exactly as passed, not the replacement created above.
        QuotationFilterDisplayItem item = this.mapper.apply(quotationFilterEvent);

        this.view.showFilterItem(item);
        // This runs only after the filter is assigned. For a non-custom period it may replace
        // this.filter, so the activity flags below land on the replacement.
        this.setStatusFilter(item.getSelectedPeriod());

        Map<String, QuotationFilterDisplayItem.ActivityOption> activityOptions = item.getActivityOptions();
        // Both option keys must be present in the map, otherwise isChecked is called on null.
        boolean active = activityOptions.get("ACTIVITY_OPTION_ACTIVE").isChecked();

        this.setFilter("ACTIVITY_OPTION_ACTIVE", active);

        active = activityOptions.get("ACTIVITY_OPTION_INACTIVE").isChecked();
        this.setFilter("ACTIVITY_OPTION_INACTIVE", active);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSearchTextChanged(String text) {
        this.filter.setSearchTerm(text);
    }

    @Override
    public void trackScreen() {
        this.analytics.trackScreen("QuotationFilter");
    }

    @Override
    public void selectStatus(String value) {
        this.filter.setPeriodFrom(value);

        String text = DateFormatter.formatDateShort(value, "yyyy-MM-dd");

        // The true flag marks the start date, as opposed to the false that setSearchText passes
        // for the end date.
        this.view.setFilterChecked(text, true);

        // The start-date picker is bounded from the stored start date up to now.
        long min = this.getPeriodFromMillis();
        long max = this.getNowMillis();

        this.view.setMinAmount(min, max);
    }

    @Override
    public void setFilterLoading(boolean filterLoading) {
        // The flag picks which date is edited. true gives the start date text with bounds from now
        // minus twelve months to the end date; false gives the end date text with bounds from the
        // start date to now.
        String activity = this.getPeriodText(filterLoading);
        long min = filterLoading ? this.getMaxPeriodMillis() : this.getPeriodFromMillis();
        long max = filterLoading ? this.getPeriodToMillis() : this.getNowMillis();
        String message = Localizer.getString("order_history_search_select_date");
        String ok = Localizer.getString("common_ok");
        String cancel = Localizer.getString("STR_Cancel");

        this.view.applyFilter(activity, min, max, filterLoading, message, ok, cancel);
    }

    private long getMaxPeriodMillis() {
        // This is twelve months before the current instant, in Joda's default time zone.
        DateTime dt = new DateTime();
        return dt.minusMonths(12).getMillis();
    }

    private long getNowMillis() {
        return new DateTime().getMillis();
    }

    private long getPeriodFromMillis() {
        // Both period getters parse the stored yyyy-MM-dd strings into epoch milliseconds.
        return DateFormatter.parseToMillis(this.filter.getPeriodFrom(), "yyyy-MM-dd");
    }

    private long getPeriodToMillis() {
        return DateFormatter.parseToMillis(this.filter.getPeriodTo(), "yyyy-MM-dd");
    }

    private String getPeriodText(boolean filterLoading) {
        return filterLoading ? this.filter.getPeriodFrom() : this.filter.getPeriodTo();
    }
}
