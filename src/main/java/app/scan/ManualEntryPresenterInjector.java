/*
 * Assigns the BluetoothScanView straight into the ManualEntryFragment's presenter field; nothing
 * else happens.
 */
package app.scan;

import app.presenter.BluetoothScanView;

public final class ManualEntryPresenterInjector {
    public static void injectPresenter(ManualEntryFragment instance, BluetoothScanView presenter) {
        instance.presenter = presenter;
    }

}
