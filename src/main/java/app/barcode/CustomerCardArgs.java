/*
 * Builds a CustomerCardFragment with an empty argument Bundle and lets the fragment check, through
 * bindArguments, that a Bundle was attached; no values are passed.
 */
package app.barcode;

import android.os.Bundle;

public final class CustomerCardArgs {
    private final Bundle args = new Bundle();

    public CustomerCardArgs() {
    }

    public static final void bindArguments(CustomerCardFragment fragment) {
        Bundle args = fragment.getArguments();
        if(args != null) {
        } else {
            throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    public CustomerCardFragment build() {
        CustomerCardFragment fragment = new CustomerCardFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
