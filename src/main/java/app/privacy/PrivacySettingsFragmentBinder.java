/*
 * Sets the fragment's package-private presenter field directly from outside its own class.
 */
package app.privacy;

import app.presenter.PrivacySettingsPresenter;

public final class PrivacySettingsFragmentBinder {
    public static void bindPresenter(PrivacySettingsFragment fragment, PrivacySettingsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
