/*
 * Takes a visibility flag plus plain message and warning strings.
 */
package app.contracts;

public interface CrashlyticsLogger {

    void setVisible(boolean b);
    void showMessage(String message);
    void showWarning(String warning);
}
