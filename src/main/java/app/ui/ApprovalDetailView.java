/*
 * Contract for an approval detail screen: header, reason, status and item list, with empty, error
 * and loading states, plus two dialogs that hand the user's answer back through callbacks.
 */
package app.ui;

import com.torlera.core.models.views.approvaldetail.ApprovalDetailDisplayItem;

import java.util.List;

public interface ApprovalDetailView {
    void showLoading();
    void showApprovalError(String tag);
    void showApprovalHeader(String type, String createdAt);
    void showApprovalReason(String title);
    void showApprovalStatus(String approvalChanged);
    void hideProgress();

    /**
     * The user's answer comes back through ApprovalCallback as a single boolean.
     */
    void showApprovalDialog(String userEmail, String message, String text, String passwordTag, String description, ApprovalCallback callback);

    void showApprovalItems(List<ApprovalDetailDisplayItem> items);

    void showApprovalEmpty();

    void refreshApproval();

    void hideLoading();

    /**
     * Takes the same strings as showApprovalDialog, but its callback receives the entered text
     * instead of a boolean.
     */
    void showApprovalNoteDialog(String userEmail, String message, String text, String passwordTag, String description, ApprovalNoteCallback callback);

    void showApprovalTitle(String title);

    /**
     * Has one abstract method, so a lambda can be passed where it is expected.
     */
    interface ApprovalCallback {
        void onApprovalChanged(boolean approved);
    }

    interface ApprovalNoteCallback {
        void onApprovalNoteEntered(String input);
    }
}
