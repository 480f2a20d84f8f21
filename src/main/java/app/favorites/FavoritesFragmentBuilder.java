/*
 * Creates FavoritesFragment instances with a non-null arguments Bundle, which checkArguments
 * requires. setupView calls checkArguments and throws IllegalStateException for any fragment
 * created without arguments.
 */
package app.favorites;

import android.os.Bundle;

public final class FavoritesFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public FavoritesFragmentBuilder() {
    }

    public static final void checkArguments(FavoritesFragment f) {
        if (f.getArguments() == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    public FavoritesFragment build() {
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
