/*
 * Assigns the given view object to the fragment's package-private presenter field, overwriting any
 * earlier value.
 */
package app.quotation.ui;

import app.presenter.QuotationOverviewView;

public final class QuotationOverviewPresenterInjector {

    public static void injectPresenter(final QuotationOverviewFragment target, final QuotationOverviewView injMdsPresenter) {
        target.presenter = injMdsPresenter;
    }

}
