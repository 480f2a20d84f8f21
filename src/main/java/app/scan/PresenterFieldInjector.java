package app.scan;

import app.presenter.OrderHistoryView;

public final class PresenterFieldInjector {
    /**
     * Sets the package-private presenter field. Call this before the fragment uses it.
     */
    public static void injectPresenter(ScanErrorDialogFragment instance, OrderHistoryView presenter) {
        instance.presenter = presenter;
    }

}
