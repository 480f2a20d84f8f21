/*
 * Contract for a sectioned list with a title, a message, an address line, and loading and refresh
 * calls.
 */
package app.ui;

import com.torlera.core.models.views.SectionedDisplayItem;

import java.util.List;

public interface SectionedListView {
    void showLoading();
    void hideLoading();
    void showSections(List<SectionedDisplayItem> sections);
    void showTitle(String title);
    void refreshSections();
    void showMessage(String title);
    void showAddress(String street, String zipCode, String city);
}
