/*
 * Creates ShippingAddressDetailFragment instances with an arguments bundle and later copies the
 * address id from that bundle into the fragment's field.
 */
package app.ui.shippingaddress;

import android.os.Bundle;

/**
 * Creates {@link ShippingAddressDetailFragment} instances and reads their arguments back.
 */

public final class ShippingAddressDetailFragmentBuilder {
    private final Bundle arguments = new Bundle();

    /**
     * A null id leaves the key unset, so the fragment keeps its default "-1".
     */
    public ShippingAddressDetailFragmentBuilder withShippingAddressId(String val) {
        if (val != null) arguments.putString("shippingAddressId", val);
        return this;
    }

    /**
     * Throws IllegalStateException when the fragment has no arguments bundle; the id is copied
     * only if its key is present.
     */
    public static final void injectArguments(ShippingAddressDetailFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (bundle.containsKey("shippingAddressId")) {
            fragment.shippingAddressId = bundle.getString("shippingAddressId");
        }
    }

    /**
     * Attaches the bundle even when empty, so injectArguments finds arguments.
     */
    public ShippingAddressDetailFragment build() {
        ShippingAddressDetailFragment fragment = new ShippingAddressDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
