/*
 * Writes the given OrderSummaryView into the fragment instance's presenter field by direct
 * assignment.
 */
package app.ui.collect;

import app.presenter.OrderSummaryView;

public final class PresenterInjector {
    public PresenterInjector() {
    }

    public static void injectPresenter(CollectOrderFragment instance, OrderSummaryView presenter) {
        instance.presenter = presenter;
    }
}
