/*
 * Sets a CheckoutFragment's presenter by assigning the field directly, which works because the
 * field is package-private and this class is in the same package.
 */
package app.checkout;

import app.presenter.CheckoutPresenter;

@SuppressWarnings("ALL")
public final class CheckoutFragmentInjector {

    public static void injectPresenter(CheckoutFragment fragment, CheckoutPresenter presenter) {
        fragment.presenter = presenter;
    }

}
