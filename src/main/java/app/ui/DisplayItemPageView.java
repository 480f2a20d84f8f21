/*
 * Contract for a paged list of display items with title, notes, details, empty and error states,
 * and several loading and refresh calls.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface DisplayItemPageView {
    void showPageEntries(List<DisplayItem> displayItems);
    void showPageTitle(String label);
    void showPageItemsAt(int position, List<DisplayItem> displayItems);
    void showLoading();
    void hideLoading();
    void showPageNote(String msg);
    void hideProgress();
    /**
     * The number, amount and date arrive as preformatted strings.
     */
    void showPageDetails(String number, String amount, String date);
    void showPageEmpty();
    void reloadPage();
    void refreshPage();
    void showPageError();
    void showPageLabel(String label, String buyerNumber);
    void showPageSelection(int selectedIndex, DisplayItem selectedItem, List<DisplayItem> allItems);
    void clearPage();
}
