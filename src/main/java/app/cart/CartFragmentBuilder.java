/*
 * Creates CartFragment instances that carry an empty argument Bundle, and lets a fragment check it
 * has arguments, throwing IllegalStateException when getArguments returns null.
 */
package app.cart;

import android.os.Bundle;

public final class CartFragmentBuilder {

	private final Bundle arguments = new Bundle();

	public CartFragment build() {
		CartFragment fragment = new CartFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	public static final void checkArguments(CartFragment cartFragment) {
		if (cartFragment.getArguments() == null) {
			throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
		}
	}
}
