/*
 * Presenter contract for manual product entry: initial state, camera, submit enabling, dismissal
 * and adding to the cart.
 */
package app.presenter;

public interface FendeMexManualProductView extends PresenterLifecycle {

    void showInitialState();

    void openCamera();

    void setSubmitEnabled(boolean enabled, String content);

    void dismiss();

    void addManualProductToCart(String imageUrl, String name);
}
