package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

/**
 * showPageItems has the same signature as in DisplayItemPageView, so one method satisfies both
 * interfaces.
 */
public interface DisplayPageView {
    void showPageLoading();
    void showPageItems(List<DisplayItem> displayItems);
}
