package app.presenter;

/**
 * Allows showing of texts and errors.
 */
public interface RequisitionDetailView extends PresenterLifecycle {
    /**
     * Shows a simple text.
     *
     * @param text the text to show
     */
    void showText(String text);

    /**
     * Displays an error message.
     *
     * @param message the message to be displayed
     */
    void showError(String message);
}
