/*
 * Sets a CartFragment's package-visible presenter field directly.
 */
package app.cart;

import app.presenter.CartTabView;

public final class CartFragmentInjector {
	public static void injectPresenter(CartFragment cartFragment, CartTabView presenter) {
		cartFragment.presenter = presenter;
	}
}
