/*
 * Declares the operations a main-screen implementation must provide. They cover page and URL
 * opening, toasts, snackbars, errors, dialogs and prompts, the shopping cart and its badge,
 * offline, loading and retry states, GDPR dialogs, and panels such as help, settings, wishlist,
 * cart and search. Every method returns nothing except createFilterPanel, which hands back a
 * CompanySelectionListView.
 */
package app.sylarix.ui;

import android.view.View;

import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.ApplicationWorldDisplayItem;
import com.torlera.core.models.views.DocumentDisplayItem;

import java.util.List;

import app.presenter.BranchFinderView;
import app.presenter.ShopMode;
import app.ui.CompanySelectionListView;

// View contract for interaction with the UI.
public interface MainView {

    void refreshMenu();
    void openDocument(String url);
    void setItemSelected(String id, boolean selected);
    void setFavorite(String id, boolean favorite);
    void showBadge(int mode);
    /**
     * Counterpart of showBadge, whose int mode is passed through for the implementation to
     * interpret.
     */
    void hideBadge();
    void showToast(String text);
    void showError(String text);
    void updateCart(GetShoppingCartResponse input, GetShoppingCartResponse action);
    void clearCart();
    void showOrderHistoryFilter(BusEvents.OrderHistoryFilterEvent input);
    void showSnackbar(String text);
    void openUrl(String url);
    /**
     * showEmptyCart and showCartEmpty have identical signatures, and an implementation must supply
     * each one.
     */
    void showEmptyCart();
    void showCartEmpty();
    void applyQuotationFilter(QuotationFilterEvent input);
    void showOrderDetails(String input, String num, String currency, String value, String num2);
    void showEmptyState();
    void showOffline();
    void showNoInternet();
    void showRetry();
    void hideOffline();
    void showSync();
    void showHome();
    void showLogin();
    void showLogout();
    void showSearch();
    void showHelp();
    void hideHelp();
    void showSettings();
    void hideSettings();
    void showPage(String url);
    void showTitle(String message);
    void showMessage(String message);
    void showImages(List<String> images, int input);
    void showCustomerSelection(BranchFinderView.BranchFinderAction action, String input);
    void showSelector(BranchFinderView.BranchFinderAction action, String input);
    void showTitledMessage(String input, String action, String detail);
    void showPriceDetails(String price, String input, String num, String action, String detail, int value);
    void showFooter();
    void hideFooter();
    /**
     * The only method that returns a value. The boolean is passed straight to the implementation.
     */
    CompanySelectionListView createFilterPanel(boolean enabled);
    void openSearch();
    void showSelectedItems(String[] items, List<Integer> input);
    void finishScreen();
    void setLoadingVisible(boolean val);
    void hideKeyboard();
    void showPair(String first, String second);
    void setMenuVisible(boolean val);
    void showMainScreen(boolean refreshing);
    void hideRefreshing();
    void showBanner(String url);
    void showSplash();
    void goBack();
    /**
     * The three boolean flags are positional, so callers have to keep their order.
     */
    void showSearchResults(String url, boolean first, boolean second, boolean third, int position);
    void showWishlist();
    void hideWishlist();
    void showAlert(String message, String detail);
    void showLink(String input, String action, String detail);
    void showTriple(String input, String first, String second);
    void showWorldItemMenu(ApplicationWorldDisplayItem item, View view);
    void showCart();
    void hideCart();
    void showDetails(String input, String num, ShopMode shopMode);
    void navigateTo(String message);

    void showConfirmation(String output, String input, String detail);

    void showAddress(String input);
    void showInfo(String input, String detail);
    void showDocuments(List<DocumentDisplayItem> documents);

    /**
     * Same parameters as showGdprVersion. Both take a flag and the GDPR company version response.
     */
    void showGdprDialog(boolean flag, GetGDPRCompanyVersionResponse input);

    void showPrompt(String text);


    void showCount(String input, String message, int val);

    void showGdprVersion(boolean flag, GetGDPRCompanyVersionResponse input);

    void showOptions(String message, String input, String[] options);

    void showToastMessage(String message);

    void openDialog(String message, String input);

    void hideDialog();
}
