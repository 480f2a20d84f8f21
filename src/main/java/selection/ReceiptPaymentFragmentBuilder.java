/*
 * Builds a ReceiptPaymentFragment with its title and message stored in an arguments bundle.
 * injectArguments later copies them back into the fragment's fields. The keys "title" and
 * "message" must match between the with-methods and injectArguments.
 */
package selection;

import android.os.Bundle;

public final class ReceiptPaymentFragmentBuilder {
    private final Bundle arguments = new Bundle();

    /**
     * Copies only keys that are present, so a missing key leaves that field unchanged.
     */
    public static final void injectArguments(ReceiptPaymentFragment instance) {
        Bundle args = instance.getArguments();

        if (args != null) {
            if (args.containsKey("title")) {
                // If withTitle was given null, the key is still present, so the field is set to
                // null.
                instance.title = args.getString("title");
            }
            if (args.containsKey("message")) {
                instance.message = args.getString("message");
            }
        } else {
            // A fragment created without build has no bundle, so it fails here instead of running
            // with empty fields.
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    public ReceiptPaymentFragment build() {
        ReceiptPaymentFragment fragment = new ReceiptPaymentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public ReceiptPaymentFragmentBuilder withTitle(String value) {
        arguments.putString("title", value);
        return this;
    }

    public ReceiptPaymentFragmentBuilder withMessage(String value) {
        arguments.putString("message", value);
        return this;
    }
}
