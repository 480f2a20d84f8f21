/*
 * Declares a message call and an expiry hook for a session screen.
 */
package app.ui;

public interface SessionView {
    void showSessionMessage(String message);
    void onSessionExpired();
}
