/*
 * Contract for a subscription detail screen that shows requisition fields, an error text and a
 * loading state.
 */
package app.ui;

import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.SubscriptionDetailRequisitionField;

import java.util.List;

public interface SubscriptionDetailView {
    void showLoading();
    void hideLoading();
    void showDetailError(ErrorText errorText);
    void showRequisitionFields(List<SubscriptionDetailRequisitionField> dataFields);
}
