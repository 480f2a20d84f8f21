package app.search;

import app.presenter.CategoryPresenter;
import app.presenter.SearchView2;

public final class SearchFragmentInjector {
    /**
     * Fills package-private presenter fields. This must run before onCreateView and onStart, which
     * call both presenters.
     */
    public static void setCatalogPresenter(SearchFragment grande, CategoryPresenter categoryView) {
        grande.catalogPresenter = categoryView;
    }

    public static void setSearchPresenter(SearchFragment grande, SearchView2 searchView) {
        grande.searchPresenter = searchView;
    }
}
