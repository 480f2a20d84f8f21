/*
 * View callbacks for showing a user name, a password change and warnings.
 */
package app.presenter;

public interface BranchMapScreenView extends PresenterLifecycle {

    void showUserName(String userName);

    void showChangePassword();

    void showWarning(String message);

    void onStop();
}
