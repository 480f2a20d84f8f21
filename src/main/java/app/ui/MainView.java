/*
 * Contract for the main screen: user and company details, address, consent version, cart
 * comparison, counts, badges, menu, back and search controls, and loading state.
 */
package app.ui;

import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;

public interface MainView {
    void showMainLoading();
    void hideMainLoading();
    void showMainDetails(String firstName, String username, String company);
    void showMainEmpty();
    void showMainNote(String vatId);
    /**
     * Passes five booleans in one call, as setMainOptions and setMainPair also do. Argument order
     * is all that separates the flags.
     */
    void setMainFlags(boolean email, boolean isDefault, boolean fromCache, boolean isEmpty, boolean showAll);
    void showMainConsent(GetGDPRCompanyVersionResponse companyVersion);
    void showMainTitle(String title);
    void showMainCartDiff(GetShoppingCartResponse mailShoppingCart, GetShoppingCartResponse downloadShoppingCart);
    void showMainCount(int count);
    void setMainOptions(boolean shoppingCart, boolean isEmpty, boolean showAll, boolean showCompanyDetails, boolean isEmptyResult);
    /**
     * Address parts arrive as strings in this order: post code, country id, city, country name,
     * state.
     */
    void showMainAddress(String postCode, String countryId, String city, String countryName, String state);
    void showMainProgress(String date);
    void showMainBadge(int count);
    void setMainPair(boolean isEmpty, boolean success);
    void setMainVisible(boolean visible);
    void clearMain();
    void reloadMain();
    void showMainMenu();
    void hideMainMenu();
    void showMainBack();
    void showMainSearch();
}
