/*
 * Sets the fragment's package-private presenter field directly from outside its own class.
 */
package app.privacy;

import app.presenter.GdprView;

public final class GdprConsentFragmentBinder {
    public static void bindPresenter(GdprConsentFragment fragment, GdprView presenter) {
        fragment.presenter = presenter;
    }
}
