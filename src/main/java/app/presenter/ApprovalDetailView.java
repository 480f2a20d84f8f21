/*
 * Declares, on top of PresenterLifecycle, the display calls for a Product, an approval message,
 * approval actions and loading state.
 */
package app.presenter;

import com.torlera.core.models.views.approvaldetail.Product;

public interface ApprovalDetailView extends PresenterLifecycle {
    void showProduct(Product product);

    void showApprovalMessage(String s);

    void showApprovalActions();

    void hideApprovalLoading();

    void showApprovalLoading();
}
