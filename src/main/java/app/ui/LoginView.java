/*
 * Contract for the login screen: form fields, titles, hints, options, errors, progress and
 * success, plus links to password recovery and registration.
 */
package app.ui;

import com.torlera.core.models.views.LoginOptionDisplayItem;

import java.util.List;

public interface LoginView {
    void showForgotPassword();

    void showRegister();

    void setRememberMe(boolean enabled);


    void clearLogin();
    void showLoginLink(String title);

    void showLoginHint(String hash);

    void hidePassword();

    void showLoginError(String title, String text, String type);

    void showUsername(String usernameHash);

    void showPassword(String passwordHash);

    void showLoginOptions(List<LoginOptionDisplayItem> options);

    /**
     * Takes six positional strings with no types to tell them apart, so callers must keep them in
     * order.
     */
    void showLoginForm(String title1, String title2, String message, String text, String placeholder, String type);

    void hideLoading();

    void showLoginSubtitle(String title2);

    void showLoginNote(String message);

    void showLoginTitle(String title);

    void showLoginSuccess();
    void showLoginDetails(String title, String street, String zipCode, String city);

    void showLoginProgress();
    void showEmail(String email);
    void refreshView();
    /**
     * Sets four unnamed booleans together, so each flag's meaning rests on its position alone.
     */
    void setLoginFlags(boolean flag1, boolean flag2, boolean flag3, boolean flag4);
}
