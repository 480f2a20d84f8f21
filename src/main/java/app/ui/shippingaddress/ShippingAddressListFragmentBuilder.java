/*
 * Creates ShippingAddressListFragment instances with an empty arguments bundle, and
 * injectArguments only checks that a bundle is present.
 */
package app.ui.shippingaddress;

import android.os.Bundle;

/**
 * Creates {@link ShippingAddressListFragment} instances and checks their arguments.
 */

public final class ShippingAddressListFragmentBuilder {
    public static final void injectArguments(ShippingAddressListFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    /**
     * The bundle stays empty but is attached, so injectArguments doesn't throw.
     */
    public ShippingAddressListFragment build() {
        ShippingAddressListFragment fragment = new ShippingAddressListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private final Bundle arguments = new Bundle();
}
