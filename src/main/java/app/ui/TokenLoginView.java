/*
 * Login screen contract showing a hint or an error, cancelling, and logging in with two strings
 * and a ShopMode.
 */
package app.ui;

import app.presenter.ShopMode;

public interface TokenLoginView {
    void showLoginHint(String title, String infoText);
    void showLoginError(String title);
    void onLoginCancel();

    void loginWithCredentials(String message, String s, ShopMode title);
}
