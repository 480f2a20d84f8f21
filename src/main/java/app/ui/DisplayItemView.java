/*
 * Contract for showing and clearing display items with loading states. Because it extends
 * AccessoryRecommendationView, it covers accessory lists too.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface DisplayItemView extends AccessoryRecommendationView {
    void showDisplayItems(List<DisplayItem> items);
    void clearDisplayItems();
    void showDisplayDetails(String title, String subtitle, String note);
    void hideLoading();
    void showLoading();
}
