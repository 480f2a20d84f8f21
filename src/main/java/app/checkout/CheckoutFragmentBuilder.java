/*
 * Creates CheckoutFragment instances carrying an empty argument Bundle and checks that a fragment
 * has arguments.
 */
package app.checkout;

import android.os.Bundle;

@SuppressWarnings("ALL")
public final class CheckoutFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public CheckoutFragmentBuilder() {
    }

    public CheckoutFragment build() {
        CheckoutFragment fragment = new CheckoutFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Throws IllegalStateException when arguments are missing; a fragment from build always
     * passes, and nothing is read from the Bundle.
     */
    public static final void injectArguments(CheckoutFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

}
