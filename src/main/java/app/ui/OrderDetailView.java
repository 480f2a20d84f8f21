/*
 * Declares order detail screen calls and inherits SimpleFormView and SimpleMessageView.
 */
package app.ui;

import com.torlera.core.models.views.OrderDetailDisplayItem;

import java.util.List;

/**
 * onBack, showFormError and showNote have identical signatures in both parents, so an
 * implementation writes each once.
 */
public interface OrderDetailView extends SimpleFormView, SimpleMessageView {

    void showOrderDetailItems(List<OrderDetailDisplayItem> orderDetailDisplayItemList);
    void showOrderDetailError(String error);
    void showOrderDetailWarning(String warning);
    void showOrderDetailNote(String orderNumber);
    void showOrderDetailTotal(String vat, String totalPrice);
    void showOrderDetailHint(String title, String message);

    void clearOrderDetail();
    void onOrderDetailOpen();
    void onOrderDetailClose();
}
