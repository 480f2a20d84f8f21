/*
 * Contract for showing a single text message.
 */
package app.ui;

public interface MessageView {
    void showMessage(String message);
}
