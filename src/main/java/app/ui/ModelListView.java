/*
 * Contract for a model list screen with a category title, grouped items, hints, notes, errors,
 * category selection and counts.
 */
package app.ui;

import com.torlera.core.models.views.ModelDisplayItem;

import java.util.List;

public interface ModelListView {
    void showModelTitle(String category, String message);
    void showModelGroups(List<ModelDisplayItem> items, List<String> group1);
    void showLoading();
    void hideLoading();
    void showModelHint(String hint);
    void showModelNote(String warrantyNote);
    void showModelError(String error);
    /**
     * selectedIndex points into the categories list passed with it.
     */
    void showModelSelection(List<String> categories, int selectedIndex);
    void clearModels();
    void showModelCategory(String category);
    void showModelCount(String text);
}
