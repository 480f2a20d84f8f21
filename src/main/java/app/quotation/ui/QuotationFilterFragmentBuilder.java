package app.quotation.ui;

import android.os.Bundle;

import com.torlera.core.models.presenters.QuotationFilterEvent;

/**
 * Builder class for {@link app.quotation.ui.QuotationFilterFragment} that wraps
 * up the parameters into a bundle
 * <p>
 * You can use {@link QuotationFilterFragmentBuilder#injectArguments(QuotationFilterFragment)}
 * to read the parameters from {@link QuotationFilterFragment#getArguments()}
 * <pre>
 * {@code
 * QuotationFilterFragmentBuilder.injectArguments(this)
 * }
 * </pre>
 */
public final class QuotationFilterFragmentBuilder {

    /**
     * Holds only the keys that were set. A null filterEvent leaves its key absent rather than
     * stored as null.
     */
    private final Bundle mArguments = new Bundle();

    /**
     * Sets the filterEvent argument of {@code QuotationFilterFragment}; null is ignored
     */
    public QuotationFilterFragmentBuilder setFilterEvent(final QuotationFilterEvent filterEvent) {
        if (filterEvent != null) {
            // The key must match the one read in injectArguments, or the event is silently
            // dropped.
            mArguments.putSerializable("filterEvent", filterEvent);
        }
        return this;
    }

    /**
     * Builds the fragment with the arguments set
     */
    public QuotationFilterFragment build() {
        QuotationFilterFragment fragment = new QuotationFilterFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Injects the arguments set with the corresponding builder into the fields of given
     * {@link app.quotation.ui.QuotationFilterFragment}
     * <pre>
     * {@code
     * QuotationFilterFragmentBuilder.injectArguments(this)
     * }
     * </pre>
     *
     * @throws IllegalStateException if no arguments could be found
     */
    public static final void injectArguments(final QuotationFilterFragment target) {
        // Fragments made by build() always have a Bundle, even an empty one. A fragment created
        // without it throws here.
        Bundle args = target.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // If the key is absent, target.filterEvent keeps its current value, which is null on a
        // fresh fragment.
        if (args.containsKey("filterEvent")) {
            target.filterEvent = (QuotationFilterEvent) args.getSerializable("filterEvent");
        }
    }
}
