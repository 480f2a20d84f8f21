/*
 * Writes the two package-private presenter fields of a SearchFragment directly, which works
 * because it shares the fragment's package.
 */
package app.search;

import app.presenter.CategoryPresenter;
import app.presenter.CatalogSearchView;

public final class SearchFragmentInjector {
    public static void setCatalogPresenter(SearchFragment grande, CategoryPresenter categoryView) {
        grande.catalogPresenter = categoryView;
    }

    public static void setSearchPresenter(SearchFragment grande, CatalogSearchView searchView) {
        grande.searchPresenter = searchView;
    }
}
