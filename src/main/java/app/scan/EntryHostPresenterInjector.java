/*
 * Assigns the presenter straight into the fragment's package-private field; nothing else happens.
 */
package app.scan;

import app.presenter.BluetoothScannerView;

public final class EntryHostPresenterInjector {
    public static void injectPresenter(EntryHostFragment instance, BluetoothScannerView presenter) {
        instance.presenter = presenter;
    }

}
