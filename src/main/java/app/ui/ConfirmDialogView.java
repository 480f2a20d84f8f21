/*
 * Contract for a titled confirm dialog whose answer goes to a ConfirmCallback.
 */
package app.ui;

import callbacks.ConfirmCallback;

public interface ConfirmDialogView {
    void showConfirmDialog(String message, String userEmail, String tag, String firstName, ConfirmCallback callback);
    void showConfirmTitle(String label);
    void hideConfirm();
}
