/*
 * Declares, on top of PresenterLifecycle, display calls for a branch title, for a branch item or
 * event paired with text, and for a titled message.
 */
package app.presenter;

import com.torlera.core.models.views.BranchDetailDisplayItem;

public interface BranchDetailView extends PresenterLifecycle {

    void showBranchTitle(String title);

    void showBranchItem(BranchDetailDisplayItem.BranchDetailItem item, String title);

    void showBranchMessage(String title, String message);

    void showBranchEvent(BranchDetailDisplayItem.BranchDetailItem.BranchEvent branchEvent, String message);
}
