/*
 * Sets the fragment's package-visible presenter field directly, replacing any earlier value.
 */
package app.checkout;

import app.presenter.OrderSuccessView;

@SuppressWarnings("ALL")
public final class OrderSuccessFragmentInjector {

    public static void injectPresenter(OrderSuccessFragment fragment, OrderSuccessView presenter) {
        fragment.presenter = presenter;
    }

}
