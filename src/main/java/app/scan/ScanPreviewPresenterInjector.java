/*
 * Assigns the CartItemActions straight into the preview bottom sheet's presenter field; nothing
 * else happens.
 */
package app.scan;

import app.presenter.CartItemActions;

public final class ScanPreviewPresenterInjector {
    public static void injectPresenter(ScanPreviewBottomSheetDialogFragment instance, CartItemActions presenter) {
        instance.presenter = presenter;
    }

}
