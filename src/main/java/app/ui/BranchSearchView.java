/*
 * Contract for a cart screen shown with branch search: calls to show loading, header, lines,
 * totals, messages, errors, branches and display items, to clear or hide the cart, and calls named
 * for checkout, refresh, opening and closing. Quantities, prices and totals arrive as strings, so
 * implementations only place them.
 */
package app.ui;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.BranchDisplayItem;
import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface BranchSearchView {

    void showCartLoading();

    void showCartFooter();

    void showCartEmpty();

    void hideCartEmptyState();

    void hideCartMessage();

    void onCheckout();

    void onCartRefresh();

    void onCartOpened();

    void onCartClosed();

    void showCartHeader();

    void showCartItems(String code, String article, String[] options);

    void showCartLine(String code, String article, String quantity, String price);

    void showCartTotal(String vat, String amount, String currency);

    void clearCart();

    void hideCart();

    void showCartDisplayItems(List<DisplayItem> items);

    void showCartBranches(List<BranchDisplayItem> branches);

    void showCartMessage(String message);

    void showCartError(String code, String text);

    void showCartResponse(GetShoppingCartResponse cart, GetShoppingCartResponse oldCart);
}
