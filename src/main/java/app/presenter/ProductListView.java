package app.presenter;

import com.torlera.core.models.views.DisplayItem;

/**
 * Items are removed by position. showSelection takes two texts and an options array.
 */
public interface ProductListView extends PresenterLifecycle {
    void addItem(DisplayItem item);
    void updateItem(DisplayItem productItem);
    void removeItemAt(int position);
    void clearItems();
    void showSelection(String s, String s1, String[] strings);
    void showProductCount(int count);
}
