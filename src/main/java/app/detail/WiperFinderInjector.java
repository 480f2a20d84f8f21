/*
 * Writes the presenter straight into the fragment's package-visible field, replacing any earlier
 * one.
 */
package app.detail;

import app.presenter.WiperFinderView;

public final class WiperFinderInjector {

    public static void setPresenter(WiperFinderFragment instance, WiperFinderView presenter) {
        instance.presenter = presenter;
    }
}
