/*
 * Builds a CardFragment with an empty argument Bundle and lets the fragment check, through
 * bindArguments, that a Bundle was attached; no values are passed.
 */
package app.barcode;

import android.os.Bundle;

public final class CardArgs {
    private final Bundle args = new Bundle();

    public CardArgs() {
    }

    public static final void bindArguments(CardFragment fragment) {
        Bundle args = fragment.getArguments();
        if(args != null) {
        } else {
            throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    public CardFragment build() {
        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
