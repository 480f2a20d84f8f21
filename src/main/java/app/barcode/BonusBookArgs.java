/*
 * Builds a BonusBookFragment with an empty argument Bundle and lets the fragment check that a
 * Bundle was attached; no values are stored or read.
 */
package app.barcode;

import android.os.Bundle;

public final class BonusBookArgs {
    private final Bundle args = new Bundle();

    public BonusBookArgs() {
    }

    /**
     * Throws IllegalStateException when getArguments() is null, as for a fragment made with new
     * instead of build().
     */
    public static final void bindArguments(BonusBookFragment fragment) {
        Bundle args = fragment.getArguments();
        if(args != null) {
        } else {
            throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    public BonusBookFragment build() {
        BonusBookFragment fragment = new BonusBookFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
