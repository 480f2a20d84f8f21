/*
 * Declares the search-result calls a ContentView page must handle: a hint, a list of DisplayItems,
 * an empty state, clearing, hiding and a click.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

/**
 * Extends ContentView, so instances also fit OnboardingPagerView's ContentView lists.
 */
public interface CompanySelectionListView extends ContentView {

    void showSearchResultHint(String title, String hint);
    void showSearchResultItems(List<DisplayItem> searchResultDisplayItemList);
    void showSearchResultEmpty();
    void clearSearchResults();
    void onSearchResultClick();
    void hideSearchResults();
}
