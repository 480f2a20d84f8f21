/*
 * Declares the login screen calls: show login options, build a form for a LoginType with a logo
 * and four header labels, hide progress, and enable or disable a login type; LoginCallback reports
 * completion.
 */
package app.presenter;

import com.torlera.core.models.presenters.LoginType;
import com.torlera.core.models.views.LoginOptionDisplayItem;

public interface PasswordLoginView extends PresenterLifecycle {
    void showLoginOption(LoginOptionDisplayItem loginOptionItem);

    void showLoginForm(LoginType loginType,
                       String logoUrl,
                       String headerTitle,
                       String headerSubtitle,
                       String headerInfoLabel,
                       String headerHelpLabel);

    void hideProgress();

    void setLoginTypeEnabled(boolean enabled, LoginType loginType);

    interface LoginCallback {
        void onDone();
    }
}
