package app.barcode;

import app.presenter.ScanCartView;

public final class CardInjector {
    /**
     * Sets the presenter directly. Must run before onStart and setupViews use it.
     */
    public static void injectPresenter(CardFragment fragment, ScanCartView presenter) {
        fragment.presenter = presenter;
    }
}
