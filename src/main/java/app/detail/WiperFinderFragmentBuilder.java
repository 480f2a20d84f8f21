/*
 * Collects the four optional search strings for a WiperFinderFragment into a Bundle and attaches
 * that Bundle in build. injectArguments later copies back only the keys that are present. Build
 * date is stored under the key "builddate" and read into the field named date. Null values are
 * never stored. For example, setManufacturer("A").setModel(null) yields a Bundle with only
 * "manufacturer", so the fragment's model stays null.
 */
package app.detail;

import android.os.Bundle;

public final class WiperFinderFragmentBuilder {
    private final Bundle arguments = new Bundle();

    public static final void injectArguments(WiperFinderFragment instance) {
        Bundle args = instance.getArguments();

        // A fragment without any Bundle is treated as misconfigured and throws
        // IllegalStateException. An empty Bundle is accepted and leaves all four fields untouched.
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

    public WiperFinderFragment build() {
        WiperFinderFragment fragment = new WiperFinderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public WiperFinderFragmentBuilder setBuildDate(String value) {
        if (value != null) {
            arguments.putString("builddate", value);
        }
        return this;
    }

    public WiperFinderFragmentBuilder setManufacturer(String value) {
        if (value != null) {
            arguments.putString("manufacturer", value);
        }
        return this;
    }

    public WiperFinderFragmentBuilder setModel(String value) {
        if (value != null) {
            arguments.putString("model", value);
        }
        return this;
    }

    public WiperFinderFragmentBuilder setType(String value) {
        if (value != null) {
            arguments.putString("type", value);
        }
        return this;
    }
}
