/*
 * Contract for a dialog whose title, message, buttons and confirm action are each set by a
 * separate call.
 */
package app.ui;

public interface DialogView {
    void showDialogTitle(String message);
    void showDialogMessage(String message);
    void showDialogButtons(String primary, String secondary, String message, String title);
    void showDialogAction(String confirmLabel);
    void dismiss();
    void refreshDialog();
}
