/*
 * Declares same-day combination screen calls for a title, the list, a price, empty and hide
 * states, plus select and refresh hooks.
 */
package app.ui;

import com.torlera.core.models.views.SameDayCombinationDisplayItem;

import java.util.List;

public interface SameDayCombinationView {

    void showSameDayTitle(String title);
    void onSameDaySelected();
    void showSameDayCombinations(List<SameDayCombinationDisplayItem> sameDayCombinationList);
    void showSameDayPrice(String price, String sum);
    void showSameDayEmpty();
    void hideSameDay();
    void onSameDayRefresh();
}
