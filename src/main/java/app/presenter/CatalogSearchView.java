/*
 * Callbacks for a catalog search screen: title and hint, starting and stopping progress,
 * suggestion, result and category entries as SearchDisplayItem, messages with a code, errors, and
 * clearing the search.
 */
package app.presenter;

import com.torlera.core.models.views.SearchDisplayItem;

public interface CatalogSearchView extends PresenterLifecycle {
    void showSearchTitle(String title);

    void showSearchHint(String hint);

    void showSearchProgress();

    void showSearchSuggestion(SearchDisplayItem suggestion);

    void showSearchResultItem(SearchDisplayItem item);

    void showSearchCategory(SearchDisplayItem category);

    void showSearchMessage(String message, String code);

    void clearSearch();

    void hideSearchProgress();

    void showSearchError(String error);
}
