/*
 * Edits an order-history filter event held in filterEvent and then publishes it. applyFilter must
 * run first: it installs the given event, or a new one, and shows it. The date pickers,
 * date-option changes and search-term setters all modify that same object. Dates are yyyy-MM-dd
 * strings, and each picker's allowed range depends on the other picker's date, so the from-date
 * cannot pass the to-date. showEmpty posts the event on the global bus, hands it to the filter
 * handler and tracks the chosen date option.
 */
package app.presenter;

import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.views.OrderHistoryFilterDisplayItem;

import app.mapping.DateFormatter;
import app.mapping.OrderHistoryFilterMapper;
import app.remote.Analytics;
import app.shop.EventBusHolder;
import app.shop.OrderHistoryFilterHandler;
import app.shop.Strings;
import app.ui.OrderHistoryFilterView;

import org.joda.time.DateTime;
import javax.inject.Inject;

public class OrderHistoryFilterPresenter implements OrderHistorySearchView {
	private final Analytics tracker;
	private final OrderHistoryFilterView filterService;
	private final OrderHistoryFilterMapper displayItemMapper;
	private final OrderHistoryFilterHandler eventBus;
	/**
	 * Null until applyFilter runs; every other method except the lifecycle stubs dereferences it.
	 */
	private BusEvents.OrderHistoryFilterEvent filterEvent;

	@Inject
	public OrderHistoryFilterPresenter(Analytics tracker, OrderHistoryFilterView filterService, OrderHistoryFilterMapper displayItemMapper, OrderHistoryFilterHandler eventBus) {
		this.tracker = tracker;
		this.filterService = filterService;
		this.displayItemMapper = displayItemMapper;
		this.eventBus = eventBus;
	}

	private String getDateString(boolean fromClick) {
		if (fromClick) {
			return filterEvent.getDateFrom();
		} else {
			return filterEvent.getDateTo();
		}
	}

	/**
	 * For the from-date picker (fromClick true), the upper limit is the chosen to-date, so "from"
	 * cannot pass "to". For the to-date picker, it comes from new DateTime().
	 */
	private long getMillisTo(boolean fromClick) {
		return fromClick ? DateFormatter.parseToMillis(filterEvent.getDateTo(), "yyyy-MM-dd") : new DateTime().getMillis();
	}

	/**
	 * Mirrors getMillisTo(): the to-date picker cannot go below the chosen from-date. The
	 * from-date picker's lower limit comes from new DateTime().minusMonths(6).
	 */
	private long getMillisFrom(boolean fromClick) {
		return fromClick ? new DateTime().minusMonths(6).getMillis() : DateFormatter.parseToMillis(filterEvent.getDateFrom(), "yyyy-MM-dd");
	}

	@Override
	public void showFilter(String selectedDate, boolean fromClick) {
		if (fromClick) {
			filterEvent.setDateFrom(selectedDate);
		} else {
			filterEvent.setDateTo(selectedDate);
		}
		String dateShort = DateFormatter.formatDateShort(selectedDate, "yyyy-MM-dd");
		filterService.setOrderHistoryFilter(dateShort, fromClick);
		// After one date changes, the other picker's range is recomputed by passing !fromClick.
		// For example, picking a new from-date makes getMillisFrom(false) return that date's
		// millis as the to-picker's lower bound, while its upper bound stays at the current time.
		long minDate = getMillisFrom(!fromClick);
		long maxDate = getMillisTo(!fromClick);
		// A changed from-date updates the to-picker's range through setOrderHistoryDateRange, and
		// a changed to-date updates the from-picker's range through setOrderHistoryAmountRange.
		// This matches the pairing used in showOrderDetail.
		if (fromClick) {
			filterService.setOrderHistoryDateRange(minDate, maxDate);
		} else {
			filterService.setOrderHistoryAmountRange(minDate, maxDate);
		}
	}

	@Override
	public void setLoadingMore(boolean fromClick) {
		String currentDate = getDateString(fromClick);
		// The picker opens on the stored date for the same side and is bounded by that side's
		// getMillisFrom and getMillisTo.
		long minDate = getMillisFrom(fromClick);
		long maxDate = getMillisTo(fromClick);
		String title = Strings.getString("order_history_search_select_date");
		String okText = Strings.getString("common_ok");
		String cancelText = Strings.getString("STR_Cancel");
		filterService.applyOrderHistoryFilter(currentDate, minDate, maxDate, fromClick, title, okText, cancelText);
	}

	@Override
	public void showOrderDetail(String selectedDateOption) {
		filterEvent.setDateOptionType(selectedDateOption);
		String fromDate = filterEvent.getDateFrom();
		String toDate = filterEvent.getDateTo();
		// Only the custom option shows explicit from and to dates and sets both picker ranges. Any
		// other option resets the view and lets the handler rewrite the event, and its return
		// value replaces filterEvent.
		if ("DATE_OPTION_CUSTOM".equals(selectedDateOption)) {
			String shortFrom = DateFormatter.formatDateShort(fromDate, "yyyy-MM-dd");
			String shortTo = DateFormatter.formatDateShort(toDate, "yyyy-MM-dd");
			filterService.showOrderHistoryFilterDetail(shortFrom, shortTo, fromDate, toDate);
			long minFrom = getMillisFrom(true);
			long maxFrom = getMillisTo(true);
			filterService.setOrderHistoryAmountRange(minFrom, maxFrom);
			long minTo = getMillisFrom(false);
			long maxTo = getMillisTo(false);
			filterService.setOrderHistoryDateRange(minTo, maxTo);
		} else {
			filterService.resetOrderHistoryFilter();
			filterEvent = eventBus.applyFilter(filterEvent);
		}
	}

	@Override
	public void showEmpty() {
		// The same event object is posted on the bus first and only then stored in the handler.
		EventBusHolder.getBus().post(filterEvent);
		filterService.onOrderHistoryFilterApply();
		eventBus.setFilter(filterEvent);
		String type = null;
		// A search-term type is tracked only when a non-empty term is set; otherwise null is
		// reported.
		if (filterEvent.getSearchTerm() != null && filterEvent.getSearchTerm().length() > 0) {
			type = filterEvent.getSearchTermType();
		}
		tracker.trackOrderHistoryFilter(filterEvent.getDateOptionType(), type);
	}

	@Override
	public void showError(String searchTerm) {
		filterEvent.setSearchTerm(searchTerm);
	}

	@Override
	public void showOrderNumber(String filterType) {
		filterEvent.setSearchTermType(filterType);
		String messageHint = displayItemMapper.placeholderText(filterType);
		filterService.showOrderHistoryFilterError(messageHint);
	}

	@Override
	public void trackScreen() {
		tracker.trackScreenView("OrderHistorySearch");
	}

	@Override
	public void applyFilter(BusEvents.OrderHistoryFilterEvent filterEvent) {
		if (filterEvent != null) {
			this.filterEvent = filterEvent;
		} else {
			this.filterEvent = new BusEvents.OrderHistoryFilterEvent();
		}
		// The mapper decides the initial search-term type and date option. showOrderDetail then
		// applies that option, so custom dates get their ranges before the display item is shown.
		OrderHistoryFilterDisplayItem displayItem = displayItemMapper.apply(this.filterEvent);
		this.filterEvent.setSearchTermType(displayItem.getSearchTermType());
		showOrderDetail(displayItem.getSelectedDateType());
		filterService.showOrderHistoryFilterHint(Strings.getString("order_history_search_apply_search"));
		filterService.showOrderHistoryFilter(displayItem);
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause2() {
	}
}
