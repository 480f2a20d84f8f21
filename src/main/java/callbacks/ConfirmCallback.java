package callbacks;

/**
 * Receives the taps on the two buttons of a confirmation view.
 */
public interface ConfirmCallback {
    void onPrimary();

    void onSecondary();
}
