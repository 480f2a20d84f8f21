/*
 * Contract for a page with a loading state and a list of display items.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface DisplayPageView {
    void showPageLoading();
    void showPageItems(List<DisplayItem> displayItems);
}
