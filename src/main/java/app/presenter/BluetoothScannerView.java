/*
 * Marker contract adding nothing to PresenterLifecycle for BluetoothScannerPresenter.
 */
package app.presenter;

public interface BluetoothScannerView extends PresenterLifecycle {
}
