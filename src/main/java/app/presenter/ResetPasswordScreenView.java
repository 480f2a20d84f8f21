/*
 * Declares showing an address form from three strings and dismissing it.
 */
package app.presenter;

public interface ResetPasswordScreenView extends PresenterLifecycle {

    void showAddressForm(String type, String companyName, String defaultValue);

    void dismissForm();
}
