package app.contracts;

import com.torlera.core.models.services.GetShoppingCartResponse;

import app.remote.CartView;

/**
 * Extends CartView with calls that show cart items, product info, counts, quantities, messages,
 * errors and a loading state.
 */
public interface ShoppingCartView extends CartView {
    void showItem(String item, int profileIconIndex);
    void setLoading(boolean visible);
    void showProductInfo(String title, String subtitle, String text);
    void setCount(int count);
    void showError(String error);
    void showQuantity(int quantity, String langDe);
    void showMessages(String... messages);
    void showCart2(GetShoppingCartResponse response);
}
