/*
 * Shares the onBack, showFormError and showNote signatures with SimpleMessageView.
 */
package app.ui;

public interface SimpleFormView {
    void onBack();
    void showSimpleStatus(String state);
    void showFormError(String label, String text, String code);
    void showNote(String code);
}
