package app.shop;

/**
 * Told when a screen's work is done.
 */
public interface Callback {

    void onDone();
}
