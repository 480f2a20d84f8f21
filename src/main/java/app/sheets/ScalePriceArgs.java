/*
 * Carries a title, a footer and a list of scale price items into a ScalePriceSheet through its
 * argument Bundle. Each with-method stores its value only when it is not null and returns the
 * builder for chaining. build() attaches the Bundle to a new sheet, and bindArguments copies each
 * present key into the sheet's package-private fields.
 */
package app.sheets;

import android.os.Bundle;

import com.torlera.core.models.views.ScalePriceDisplayItem;

import java.util.ArrayList;

public final class ScalePriceArgs {
    private final Bundle args = new Bundle();

    public ScalePriceArgs() {
    }

    public static final void bindArguments(ScalePriceSheet fragment) {
        Bundle args = fragment.getArguments();
        if(args != null) {
            // Every key is optional; an absent key leaves its field at its current value, which is
            // null on a fresh sheet.
            if(args.containsKey("footer")) {
                fragment.footer = args.getString("footer");
            }
            if(args.containsKey("title")) {
                fragment.title = args.getString("title");
            }
            if(args.containsKey("scalePriceItems")) {
                fragment.scalePriceItems = (java.util.ArrayList<ScalePriceDisplayItem>) args.getSerializable("scalePriceItems");
            }
        } else {
            throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    public ScalePriceSheet build() {
        ScalePriceSheet fragment = new ScalePriceSheet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null footer is skipped, so the key stays absent and the sheet's footer field is left
     * unset; the other with-methods behave the same way.
     */
    public ScalePriceArgs withFooter(java.lang.String footer) {
        if(footer != null) {
            args.putString("footer", footer);
        }
        return this;
    }

    public ScalePriceArgs withScalePriceItems(java.util.ArrayList<ScalePriceDisplayItem>
            scalePriceItems) {
        if(scalePriceItems != null) {
            args.putSerializable("scalePriceItems", scalePriceItems);
        }
        return this;
    }

    public ScalePriceArgs withTitle(java.lang.String title) {
        if(title != null) {
            args.putString("title", title);
        }
        return this;
    }
}
