/*
 * Basket list contract to show display items, one item's detail, a note, a warning or an empty
 * state, or to hide the basket.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface WiperFinderListView {

    void showBasketItems(List<DisplayItem> displayItems);
    void showBasketEmpty();
    void showBasketWarning(String warning);
    void showBasketDetail(String number, String input, String number1, String incrementValue);
    void showBasketNote(String pickedUpDate);
    void hideBasket();
}
