package app.detail;

import android.os.Bundle;

public final class ProductDetailFragmentBuilder {
    private final Bundle arguments = new Bundle();

    /**
     * Copies only keys that are present, so a missing key leaves that field unchanged. A fragment
     * with no arguments Bundle, such as one not made by build(), throws.
     */
    public static final void injectArguments(ProductDetailFragment instance) {
        Bundle args = instance.getArguments();

        if (args != null) {
            if (args.containsKey("builddate")) {
                instance.date = args.getString("builddate");
            }
            if (args.containsKey("model")) {
                instance.model = args.getString("model");
            }
            if (args.containsKey("type")) {
                instance.type = args.getString("type");
            }
            if (args.containsKey("manufacturer")) {
                instance.manufacturer = args.getString("manufacturer");
            }
        } else {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    /**
     * The key strings in the setters must match the ones read in injectArguments.
     */
    public ProductDetailFragment build() {
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public ProductDetailFragmentBuilder setBuildDate(String value) {
        // A null value is skipped and the key stays absent, so injectArguments leaves the field
        // untouched.
        if (value != null) {
            arguments.putString("builddate", value);
        }
        return this;
    }

    public ProductDetailFragmentBuilder setManufacturer(String value) {
        if (value != null) {
            arguments.putString("manufacturer", value);
        }
        return this;
    }

    public ProductDetailFragmentBuilder setModel(String value) {
        if (value != null) {
            arguments.putString("model", value);
        }
        return this;
    }

    public ProductDetailFragmentBuilder setType(String value) {
        if (value != null) {
            arguments.putString("type", value);
        }
        return this;
    }
}
