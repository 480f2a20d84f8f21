/*
 * Contract for a login-type control whose visibility, enabled state and selection are set per
 * LoginType.
 */
package app.ui;

import com.torlera.core.models.presenters.LoginType;

public interface LoginTypeView {
    void setLoginTypeVisible(boolean visible);
    void setLoginTypeEnabled(boolean enabled, LoginType type);
    void showLoginType(boolean selected, LoginType loginType);
}
