package app.marketinfo;

import android.os.Bundle;

/**
 * The type Market info fragment builder.
 *
 */
public final class MarketInfoFragmentBuilder {
    private final Bundle arguments = new Bundle();

    /**
     * Inject arguments.
     *
     * @param container the container
     */
    public static final void injectArguments(MarketInfoFragment container) {
        // Throws only when the fragment has no arguments Bundle at all. A missing "html" key
        // leaves the field as it was.
        Bundle bundle = container.getArguments();
        if (bundle == null) {
            throw new IllegalStateException(
                    "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (bundle.containsKey("html")) {
            container.html = bundle.getString("html");
        }
    }

    /**
     * Build market info fragment.
     *
     * @return the market info fragment
     */
    public MarketInfoFragment build() {
        // Always attaches this builder's Bundle, so injectArguments never throws for fragments
        // built here.
        MarketInfoFragment fragment = new MarketInfoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Sets html.
     *
     * @param html the html
     * @return this builder
     */
    public MarketInfoFragmentBuilder setHtml(String html) {
        // A null html is not stored, so the "html" key stays absent.
        if (html != null) {
            arguments.putString("html", html);
        }
        return this;
    }
}
