/*
 * Declares, on top of PresenterLifecycle, the display calls a presenter makes for a cart screen:
 * title and empty state, per-item edit, removal and detail views, dialogs, and status messages.
 */
package app.presenter;

import com.torlera.core.models.views.CartDisplayItem;

public interface FendeMexCartScreenView extends PresenterLifecycle {

    void showTitle(String title);

    void showLoading(String message);

    void showEditItem(CartDisplayItem.CartItem cartItem);

    void showRemoveItem(CartDisplayItem.CartItem cartItem);

    void showItemDetails(CartDisplayItem.CartItem cartItem);

    void hideDialog();

    void showWarning(String message);

    void showProgress(String message);

    void showSuccess(String message);

    /**
     * Takes a code string rather than a CartItem, unlike the other item calls.
     */
    void showRemoveConfirm(String code);

    void showEmptyState();

    void showMessage(String errorTitle, String errorMessage);
}
