/*
 * Builds a ReceiptPaymentResultFragment with the receipt number and success flag stored in an
 * arguments bundle. injectArguments later copies them back into the fragment's fields. The keys
 * "itemId" and "selected" must match between the with-methods and injectArguments.
 */
package selection;

import android.os.Bundle;

public final class ReceiptPaymentResultFragmentBuilder {
    private final Bundle arguments = new Bundle();

    /**
     * Copies only keys that are present, so a missing key leaves that field unchanged.
     */
    public static final void injectArguments(ReceiptPaymentResultFragment instance) {
        Bundle args = instance.getArguments();

        if (args != null) {
            if (args.containsKey("itemId")) {
                instance.itemId = args.getString("itemId");
            }
            if (args.containsKey("selected")) {
                // If the key is absent, the field keeps its own default of false, the same result
                // getBoolean would give.
                instance.selected = args.getBoolean("selected");
            }
        } else {
            // A fragment created without build has no bundle, so it fails here instead of running
            // with empty fields.
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    public ReceiptPaymentResultFragment build() {
        ReceiptPaymentResultFragment fragment = new ReceiptPaymentResultFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public ReceiptPaymentResultFragmentBuilder withItemId(String value) {
        arguments.putString("itemId", value);
        return this;
    }

    public ReceiptPaymentResultFragmentBuilder withSelected(boolean value) {
        arguments.putBoolean("selected", value);
        return this;
    }
}
