/*
 * Contract for a list screen with its own empty, clear and loading calls.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface FinderOverviewView {
    void showListItems(List<DisplayItem> items);
    void clearList();
    void showListEmpty();
    void showListLoading();
    void hideListLoading();
}
