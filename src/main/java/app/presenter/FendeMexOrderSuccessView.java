package app.presenter;

/**
 * Implemented by FendeMexOrderSuccessPresenter, which ignores the showSuccess argument.
 */
public interface FendeMexOrderSuccessView extends PresenterLifecycle {

    void onClose();

    void showSuccess(String items);

    void trackScreen(String items);
}
