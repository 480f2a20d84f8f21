package app.presenter;

import com.torlera.core.models.presenters.QuotationFilterEvent;

/**
 * Contract for the quotation filter: search text, status, category, boolean filters and a loading
 * flag. Filter types are option keys such as ACTIVITY_OPTION_ACTIVE.
 */
public interface QuotationFilterView extends PresenterLifecycle {
    void applyFilterEvent(QuotationFilterEvent filterEvent);

    void setSearchText(String searchText);

    void clearFilters();

    void setStatusFilter(String status);

    void setFilter(String filter, boolean filterValue);

    void selectStatus(String status);

    void onSearchTextChanged(String text);

    void onStop();

    void setFilterLoading(boolean loading);
}
