/*
 * Contract for the onboarding pager: it creates and looks up pages as ContentView, shows a list of
 * them, and hides, clears or resets the customer form.
 */
package app.ui;

import java.util.List;

public interface OnboardingPagerView {

    void hideCustomer();

    void clearCustomerForm();

    void resetCustomer();

    ContentView createCustomer(boolean isValidCart);

    void showCustomers(List<ContentView> customerList);

    void onCustomerSelected();

    ContentView findCustomer(String customer, String name, String type);

    void showCustomerError();

}
