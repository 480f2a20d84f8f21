/*
 * Callback interface with a single method that takes no arguments and returns nothing, so a lambda
 * can implement it.
 */
package app.shop;

public interface UpdateCallback {
    void onUpdate();
}
