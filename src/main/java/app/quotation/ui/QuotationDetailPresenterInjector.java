/*
 * Assigns the given view object to the fragment's package-private presenter field, overwriting any
 * earlier value.
 */
package app.quotation.ui;

import app.presenter.QuotationDetailView;

public final class QuotationDetailPresenterInjector {

    public static void injectPresenter(final QuotationDetailFragment target, final QuotationDetailView injMdsPresenter) {
        target.presenter = injMdsPresenter;
    }

}
