/*
 * Assigns the given presenter to the fragment's package-private presenter field, overwriting any
 * earlier value.
 */
package app.quotation.ui;

import app.presenter.QuotationFilterPresenter;

public final class QuotationFilterPresenterInjector {

    public static void injectPresenter(final QuotationFilterFragment target, final QuotationFilterPresenter injMdsPresenter) {
        target.presenter = injMdsPresenter;
    }

}
