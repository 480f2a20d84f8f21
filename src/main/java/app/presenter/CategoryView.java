package app.presenter;

import com.torlera.core.models.views.CategorySectionDisplayItem;
import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter contract for category browsing. loadCategories takes the search text, catalog id,
 * category filter, parent category id and search query.
 */
public interface CategoryView extends PresenterLifecycle {
    void retry();

    void onCategoryClicked(final CategorySectionDisplayItem.CategoryDisplayItem category);

    void onSectionButtonClicked(final CategorySectionDisplayItem section);

    void onIconClicked();

    void selectCategoryItem(final DisplayItem item);

    void onHeaderClicked();

    void cancelRequests();

    void selectDialogItem(final DisplayItem item);

    void loadCategories(final String searchText, String catalogId, final String categoryFilter, final String parentCategoryId, String searchQuery);
}
