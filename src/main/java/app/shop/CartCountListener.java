/*
 * Gets told, through one method, which index was selected.
 */
package app.shop;

public interface CartCountListener {
    void onIndexSelected(int index);
}
