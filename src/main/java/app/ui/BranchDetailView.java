/*
 * Contract for a single branch screen: name, contact data, address, opening hours, stock, map
 * position, header item and a comparison of two cart responses, with a confirm dialog that reports
 * back through BranchCallback.
 */
package app.ui;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.BranchDetailDisplayItem;

/**
 * Extends TokenLoginView, so implementers must supply its methods as well.
 */
public interface BranchDetailView extends TokenLoginView {
    void showBranchName(String name);
    /**
     * Takes eight positional strings: fax, phone, name, email, alternate phone, country, city,
     * zip. All share one type, so the compiler cannot catch swapped arguments.
     */
    void showBranchContact(String fax, String phone, String branchName, String email, String phoneAlt, String country, String city, String zipCode);
    void showBranchOpeningHours();
    void showBranchDialog(String userEmail, String message, String password, BranchCallback callback);
    void showLoading();
    void hideLoading();
    void showBranchAddress(String street);
    void showBranchStock(String firstName, String city, String street, long quantity, long maxQuantity);
    void showBranchLoading();
    /**
     * The position arrives as two doubles, followed by strings for the title, the street and the
     * label of the maps action.
     */
    void showBranchMap(double latitude, double longitude, String title, String street, String showInMapsLabel);
    void showBranchNote(String firstName);
    void showBranchCartDiff(GetShoppingCartResponse takeFromBranchRequest, GetShoppingCartResponse takeFromBranchResponse);
    void reloadBranch();
    void showBranchHeader(BranchDetailDisplayItem branchDetailItem);

    interface BranchCallback {
        void onBranchConfirmed();
    }
}
