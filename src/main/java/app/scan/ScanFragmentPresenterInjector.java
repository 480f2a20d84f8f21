package app.scan;

import app.presenter.ProductSearchView;

public final class ScanFragmentPresenterInjector {
    /**
     * Sets the package-private presenter field. Call this before the fragment uses it.
     */
    public static void injectPresenter(ScanFragment instance, ProductSearchView presenter) {
        instance.presenter = presenter;
    }

}
