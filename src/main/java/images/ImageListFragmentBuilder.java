/*
 * Passes images and position to ImageListFragment through its arguments bundle. The with methods
 * write the keys, build attaches the bundle, and injectArguments reads the values back inside the
 * fragment.
 */
package images;

import android.os.Bundle;

import java.util.ArrayList;

public final class ImageListFragmentBuilder {
    private final Bundle arguments = new Bundle();

    /**
     * Copies only keys that are present, so a missing key leaves that field unchanged.
     */
    public static final void injectArguments(ImageListFragment instance) {
        Bundle args = instance.getArguments();

        if (args != null) {
            // These key strings must match the ones written by withImages and withPosition.
            if (args.containsKey("images")) {
                instance.images = args.getStringArrayList("images");
            }
            if (args.containsKey("position")) {
                instance.position = args.getInt("position");
            }
        } else {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    public ImageListFragment build() {
        ImageListFragment fragment = new ImageListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Example: withImages(list).withPosition(2).build() opens the gallery on the third image.
     */
    public ImageListFragmentBuilder withImages(ArrayList<String> value) {
        arguments.putStringArrayList("images", value);
        return this;
    }

    public ImageListFragmentBuilder withPosition(int value) {
        arguments.putInt("position", value);
        return this;
    }
}
