/*
 * Lifecycle-aware presenter contract that also receives a selected display item.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

public interface ApprovalOverviewView extends PresenterLifecycle {
    void onItemSelected(DisplayItem displayItem);
}
