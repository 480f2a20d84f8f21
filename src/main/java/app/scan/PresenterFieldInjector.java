/*
 * Assigns the OfflineScanView straight into the bottom sheet fragment's presenter field; nothing
 * else happens.
 */
package app.scan;

import app.presenter.OfflineScanView;

public final class PresenterFieldInjector {
    public static void injectPresenter(OfflineScanBottomSheetDialogFragment instance, OfflineScanView presenter) {
        instance.presenter = presenter;
    }

}
