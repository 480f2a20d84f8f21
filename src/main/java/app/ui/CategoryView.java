/*
 * Declares category screen calls for sections, items, promo, link, footer, notes and errors, show
 * and hide of lists and loading, and several on-prefixed hooks; it also inherits TitleView's
 * methods.
 */
package app.ui;

import com.torlera.core.models.views.CategorySectionDisplayItem;
import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface CategoryView extends TitleView {
    void showCategorySection(String title, List<DisplayItem> section);
    void showCategoryItems(List<DisplayItem> items, String text);
    void showCategorySections(List<CategorySectionDisplayItem> sections);
    void clearCategories();
    void showCategoryEmpty();
    /**
     * Four Strings in a row, so swapped arguments still compile.
     */
    void showCategoryPromo(String title, String subtitle, String code, String buttonText);
    void showCategoryLink(String imageUrl, String code);
    void showCategoryFooter(String title, String subtitle, String code);
    void showCategoryTitle(String title, String subtitle);
    void showCategoryNote(String text);
    void showCategoryWarning(String code);
    void showCategoryHint(String message);
    void showCategoryError(String title, String text);
    void hideCategories();
    /**
     * Three Strings with no type to tell the id, class name and price apart.
     */
    void showCategoryDetail(String articleId, String className, String price);
    void showCategoryLoading();
    void hideCategoryLoading();
    void onCategoryRefresh();
    void onCategoryBack();
    void resetCategoryFilter();
    void onCategorySelected();

    void hideCategoryFilter();
}
