package app.scan;

import app.presenter.ProgressView;

public final class ScanSettingsPresenterInjector {
    /**
     * Sets the package-private presenter field. Call this before the fragment uses it.
     */
    public static void injectPresenter(ScanSettingsFragment instance, ProgressView presenter) {
        instance.presenter = presenter;
    }

}
