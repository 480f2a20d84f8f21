package app.barcode;

import app.presenter.DeliveryView;

public final class CustomerCardInjector {
    /**
     * Sets the presenter directly. Must run before onStart and setupViews use it.
     */
    public static void injectPresenter(CustomerCardFragment fragment, DeliveryView presenter) {
        fragment.presenter = presenter;
    }
}
