/*
 * Shares three signatures with SimpleFormView and adds showWarning.
 */
package app.ui;

public interface SimpleMessageView {
    void showWarning(String code);
    void showNote(String code);
    void showFormError(String label, String text, String code);
    void onBack();
}
