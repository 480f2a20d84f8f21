/*
 * Assigns the CameraScanView straight into ScanFragment's package-private presenter field.
 */
package app.scan;

import app.presenter.CameraScanView;

public final class ScanFragmentPresenterInjector {
    public static void injectPresenter(ScanFragment instance, CameraScanView presenter) {
        instance.presenter = presenter;
    }

}
