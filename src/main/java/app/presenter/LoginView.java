package app.presenter;

/**
 * Presenter-side contract for the login screen on top of PresenterLifecycle.
 */
public interface LoginView extends PresenterLifecycle {

    void showVersion(String versionName);

    void dismiss();

    void showLoginError(String error);

    void login(String username, String password, ShopMode mode);
}
