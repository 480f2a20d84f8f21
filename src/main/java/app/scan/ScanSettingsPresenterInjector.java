/*
 * Assigns the ScanSettingsView straight into ScanSettingsFragment's package-private presenter
 * field; nothing else happens.
 */
package app.scan;

import app.presenter.ScanSettingsView;

public final class ScanSettingsPresenterInjector {
    public static void injectPresenter(ScanSettingsFragment instance, ScanSettingsView presenter) {
        instance.presenter = presenter;
    }

}
