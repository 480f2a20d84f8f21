/*
 * Contract for a search screen built on DisplayItemView. It adds results, errors, hints, filter
 * labels, a no-results state and turning search on or off.
 */
package app.ui;

import com.torlera.core.models.views.SearchDisplayItem;

import java.util.List;

public interface SearchView extends DisplayItemView {
    void showSearchResults(List<SearchDisplayItem> items);
    void showSearchError(String error);
    void showSearchLoading();
    void clearSearch();
    void showCategoryNote(String label);
    void showSearchHint(String placeholder, String scanLabel);
    void setSearchEnabled(boolean enabled);
    /**
     * Takes five label strings in a fixed order.
     */
    void showSearchFilters(String title, String closeLabel, String leftLabel, String rightLabel, String backLabel);
    void showNoResults();
}
