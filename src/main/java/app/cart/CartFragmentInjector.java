package app.cart;

import app.presenter.CartView2;

public final class CartFragmentInjector {
	/**
	 * Must run before the fragment's view is created, because bindViews calls
	 * presenter.initialize.
	 */
	public static void injectPresenter(CartFragment cartFragment, CartView2 presenter) {
		cartFragment.presenter = presenter;
	}
}
