/*
 * Declares the calls that fill, clear and message a basket section, plus a refresh hook.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface BasketSectionView {

    /**
     * Four of the five arguments are Strings, so a swapped order still compiles.
     */
    void showBasketSection(String article, List<DisplayItem> unitList, String warning, String placeholder, String icon);
    void showBasketMessage(String message);
    void clearBasket();
    void showBasketHint(String price, String icon);

    void onBasketRefresh();
}
