/*
 * Adds eight calls to the CartView ones it inherits. They take strings, int IDs, a varargs path
 * and a shopping-cart response, so one implementation receives all of them through this type.
 */
package contracts;

import com.torlera.core.models.services.GetShoppingCartResponse;

import app.remote.CartView;

/**
 * The Matomo (Piwik) tracker's own calls beside the CartView events.
 */
public interface PiwikTracker extends CartView {
    void showItem(String url, int siteId);
    void setLoading(boolean enabled);
    void showError(String userId);
    void showQuantity(int dimensionId, String value);
    void showProductInfo(String value, String key, String name);
    void setCount(int goalId);
    void showMessages(String... path);
    void showCart2(GetShoppingCartResponse cart);
}
