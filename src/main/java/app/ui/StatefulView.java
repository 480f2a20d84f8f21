/*
 * Contract for view state: refresh, reset, visibility, a message and a validity check.
 */
package app.ui;

public interface StatefulView {
    void refreshState();
    boolean isStateValid(String buyerNumber);
    void setStateVisible(boolean visible);
    void resetState();
    void showStateMessage(String message);
}
