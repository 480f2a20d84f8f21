/*
 * Builds a ProductDetailFragment with its launch values stored in an arguments Bundle, and
 * injectArguments copies them back into the fragment's fields. The string setters skip null
 * values, and injectArguments assigns only the keys that are present, so an unset value leaves the
 * field at its default. For example, amount stays 1 and productNumber stays null.
 */
package app.documents;

import android.os.Bundle;

/**
 * Builder for ProductDetailFragment.
 */
public final class ProductDetailFragmentBuilder {
    /**
     * One Bundle per builder. Calling build twice hands the same Bundle object to both fragments.
     */
    private final Bundle args = new Bundle();

    public ProductDetailFragmentBuilder productNumber(String productNumber) {
        if (productNumber != null) {
            args.putString("productNumber", productNumber);
        }
        return this;
    }

    public ProductDetailFragmentBuilder ean(String ean) {
        if (ean != null) {
            args.putString("ean", ean);
        }
        return this;
    }

    /**
     * Always stored, because an int cannot be null. Without this call, the fragment keeps its
     * default amount of 1.
     */
    public ProductDetailFragmentBuilder amount(int amount) {
        args.putInt("amount", amount);
        return this;
    }

    public ProductDetailFragmentBuilder source(String source) {
        if (source != null) {
            args.putString("source", source);
        }
        return this;
    }

    public ProductDetailFragmentBuilder mediaCode(String mediaCode) {
        if (mediaCode != null) {
            args.putString("mediaCode", mediaCode);
        }
        return this;
    }

    public ProductDetailFragmentBuilder siteId(String siteId) {
        if (siteId != null) {
            args.putString("siteId", siteId);
        }
        return this;
    }

    public ProductDetailFragmentBuilder favoriteId(String favoriteId) {
        if (favoriteId != null) {
            args.putString("favoriteId", favoriteId);
        }
        return this;
    }

    /**
     * The caller still has to inject the presenter before the fragment's lifecycle starts.
     */
    public ProductDetailFragment build() {
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Called from the fragment's setupViews before the product is loaded.
     */
    public static final void injectArguments(final ProductDetailFragment fragment) {
        Bundle args = fragment.getArguments();
        // A fragment created without build, and never given arguments, fails here.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Each key is checked first, so a missing key leaves the field unchanged instead of
        // overwriting it with null or 0.
        if (args.containsKey("amount")) {
            int amount = args.getInt("amount");
            fragment.amount = amount;
        }
        if (args.containsKey("favoriteId")) {
            String favoriteId = args.getString("favoriteId");
            fragment.favoriteId = favoriteId;
        }
        if (args.containsKey("ean")) {
            String ean = args.getString("ean");
            fragment.ean = ean;
        }
        if (args.containsKey("siteId")) {
            String siteId = args.getString("siteId");
            fragment.siteId = siteId;
        }
        if (args.containsKey("productNumber")) {
            String productNumber = args.getString("productNumber");
            fragment.productNumber = productNumber;
        }
        if (args.containsKey("source")) {
            String source = args.getString("source");
            fragment.source = source;
        }
        if (args.containsKey("mediaCode")) {
            String mediaCode = args.getString("mediaCode");
            fragment.mediaCode = mediaCode;
        }
    }
}
