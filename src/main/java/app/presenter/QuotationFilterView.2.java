package app.presenter;

import com.torlera.core.models.presenters.QuotationFilterEvent;

/**
 * Presenter contract for the quotation filter screen; filter types are option keys such as
 * ACTIVITY_OPTION_ACTIVE.
 */
public interface QuotationFilterView extends PresenterLifecycle {
    void setSearchText(String searchText);

    void clearFilters();

    void setStatusFilter(String filterType);

    void setFilter(String filterType, boolean active);

    void applyFilterEvent(QuotationFilterEvent quotationFilterEvent);

    void onSearchChanged(String searchTerm);

    void selectStatus(String value);

    void setFilterLoading(boolean visibility);
}
