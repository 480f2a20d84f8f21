/*
 * Presenter that, on each trackScreen, reads the "bluetoothScanner" entry from SecureStorage
 * (missing counts as "0") and calls the view's onStart2 or onStop2 only when the "1" or not-"1"
 * state differs from the last one seen. Its other lifecycle callbacks do nothing.
 */
package app.presenter;

import app.contracts.SecureStorage;
import app.ui.SimpleActionView;
import javax.inject.Inject;

public class BluetoothScannerPresenter implements BluetoothScannerView {

    private final SimpleActionView view;
    private final SecureStorage storage;
    /**
     * Null until the first trackScreen, so that call always fires onStart2 or onStop2; after it
     * only a change of state does.
     */
    private Boolean scannerEnabled = null;

    @Inject
    public BluetoothScannerPresenter(SimpleActionView view, SecureStorage storage) {
        this.view = view;
        this.storage = storage;
    }

    @Override
    public void onPause2() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void trackScreen() {
        boolean enabled = "1".equals(storage.get("bluetoothScanner", "0"));

        // check if scanner was enabled now
        if (enabled && (this.scannerEnabled == null || enabled != this.scannerEnabled)) {
            view.onStart2();
        } else {
            // check if scanner was disabled
            if (!enabled && (this.scannerEnabled == null || enabled != this.scannerEnabled)) {
                view.onStop2();
            }
        }

        this.scannerEnabled = enabled;
    }
}
