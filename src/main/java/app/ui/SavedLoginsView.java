/*
 * Contract to show one reason message or a list of reasons, or to clear them.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface SavedLoginsView {
    void showReason(String message);
    void showReasons(List<DisplayItem> reasons);
    void clearReasons();

}
