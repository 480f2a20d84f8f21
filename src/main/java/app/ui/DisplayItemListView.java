/*
 * Contract for a titled list of display items, with a heading, body text and a note.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface DisplayItemListView extends TitleView {
    void showListEntries(List<DisplayItem> displayItems);
    void showListTitle(String title, String body);
    void showListNote(String warrantyNote);
}
