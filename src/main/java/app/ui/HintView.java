/*
 * Declares a single call that passes one message String to a screen.
 */
package app.ui;

public interface HintView {
    void showHintText(String message);
}
