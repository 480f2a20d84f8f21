/*
 * Contract with two no-argument calls, onStart2 and onStop2.
 */
package app.ui;

public interface SimpleActionView {
    void onStart2();
    void onStop2();
}
