package app.presenter;

import com.torlera.core.models.views.CategorySectionDisplayItem;
import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter contract for category browsing. init supplies category id, title, parent id, image URL
 * and source.
 */
public interface CategoryView extends PresenterLifecycle {
    void onRefresh();

    void onCategoryClicked(final CategorySectionDisplayItem.CategoryDisplayItem category);

    void onSectionClicked(final CategorySectionDisplayItem section);

    void onSearchClicked();

    void onItemClicked(final DisplayItem item);

    void load();

    void onTeaserClicked(final DisplayItem item);

    void init(final String categoryId, final String title, final String parentId, final String imageUrl, final String source);
}
