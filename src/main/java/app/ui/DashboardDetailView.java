/*
 * Contract for a detail screen that shows, clears or empties a list of display items, or shows one
 * item's detail, a note or an error.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface DashboardDetailView {
    void showItemList(List<DisplayItem> items);
    void clearItems();
    void showItemDetail(String action, String subject);
    void showItemNote(String message);
    void showItemEmpty();
    void showItemError(String errorMessage);

    void onItemOpen();
}
