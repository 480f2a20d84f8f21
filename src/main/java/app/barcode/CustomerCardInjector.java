/*
 * Assigns the presenter straight into CustomerCardFragment's package-private @Inject field, which
 * works because both classes are in app.barcode.
 */
package app.barcode;

import app.presenter.CustomerCardScreenView;

public final class CustomerCardInjector {
    public static void injectPresenter(CustomerCardFragment fragment, CustomerCardScreenView presenter) {
        fragment.presenter = presenter;
    }
}
