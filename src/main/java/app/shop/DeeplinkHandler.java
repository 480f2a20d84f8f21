package app.shop;

/**
 * Handles the app's deeplinks and resets the view once a link's work is done.
 */
public interface DeeplinkHandler {

    void resetView();
}
