/*
 * Declares order template detail screen calls for the detail list, messages, title, clear and
 * hide, and refresh, close and open hooks.
 */
package app.ui;

import com.torlera.core.models.views.OrderTemplatesDetailDisplayItem;

import java.util.List;

public interface OrderTemplatesDetailView {
    void showOrderTemplateDetails(List<OrderTemplatesDetailDisplayItem> orderTemplatesDetailDisplayItemList);
    /**
     * Error, warning, message and hint each take one String and differ only by method.
     */
    void showOrderTemplateError(String errorMessage);
    void showOrderTemplateWarning(String warningMessage);
    void showOrderTemplateNote(String orderNumber);
    void clearOrderTemplateDetail();
    void showOrderTemplateTitle(String title);
    void showOrderTemplateMessage(String message);
    void showOrderTemplateHint(String hint);
    void hideOrderTemplateDetail();
    void onOrderTemplateRefresh();
    void onOrderTemplateClose();
    void onOrderTemplateOpen();


}
