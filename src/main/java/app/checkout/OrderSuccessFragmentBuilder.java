/*
 * Carries the two optional strings, mail1 and deliveryType, from the creator of an
 * OrderSuccessFragment to the fragment itself, through its argument Bundle. The with-methods store
 * only non-null values, build attaches the Bundle, and injectArguments copies back just the keys
 * that are present. A fragment with no Bundle at all makes injectArguments throw
 * IllegalStateException.
 */
package app.checkout;

import android.os.Bundle;

@SuppressWarnings("ALL")
public final class OrderSuccessFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public OrderSuccessFragmentBuilder() {
    }

    public OrderSuccessFragment build() {
        OrderSuccessFragment fragment = new OrderSuccessFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static final void injectArguments(OrderSuccessFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // An absent key leaves the field as it was, which is null on a fresh fragment. For
        // example, withMail(null) followed by build yields a fragment whose mail1 stays null.
        if (!args.containsKey("mail1")) {
        } else {
            fragment.mail1 = args.getString("mail1");
        }

        if (!args.containsKey("deliveryType")) {
        } else {
            fragment.deliveryType = args.getString("deliveryType");
        }

    }

    public OrderSuccessFragmentBuilder withMail(String mail1) {
        if (mail1 != null) {
            mArguments.putString("mail1", mail1);
        }
        return  this;
    }

    public OrderSuccessFragmentBuilder withDeliveryType(String deliveryType) {
        if (deliveryType != null) {
            mArguments.putString("deliveryType", deliveryType);
        }
        return  this;
    }

}
