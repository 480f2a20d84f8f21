/*
 * Declares a single no-argument refresh operation for implementing classes.
 */
package app.shop;

public interface Refreshable {
    void refresh();
}
