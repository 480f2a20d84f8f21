/*
 * Declares reset password screen calls for the form item, progress, hint, error, success and a
 * submit hook.
 */
package app.ui;

import com.torlera.core.models.views.ResetPasswordDisplayItem;

public interface ResetPasswordView {

    void showResetPassword(ResetPasswordDisplayItem item);

    void showResetProgress();

    void showResetHint(String title, String message);

    void showResetError(String code);

    void showResetSuccess();

    void onResetSubmit();
}
