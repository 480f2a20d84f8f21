/*
 * List screen contract, also a TitleView, to show, clear and refresh display items and to show a
 * title or a message.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface TopSellerView extends TitleView{
    void showDisplayItems(List<DisplayItem> items);
    void clearDisplayItems();
    void showDisplayMessage(String missingQuantity, String message);
    void onDisplayRefresh();
    void showDisplayTitle(String title);
}
