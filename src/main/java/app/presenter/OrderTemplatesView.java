/*
 * Declares the presenter calls of an order-template screen: loading a template from lists of EANs
 * and counts, item info, selection and deselection, search, retry and stop.
 */
package app.presenter;

import com.torlera.core.models.views.OrderTemplatesDetailDisplayItem;

import java.util.List;

public interface OrderTemplatesView extends PresenterLifecycle {
    void loadOrderTemplate(List<String> eans, List<Integer> counts);

    void onItemInfoRequested(OrderTemplatesDetailDisplayItem item);

    void onItemSelected(OrderTemplatesDetailDisplayItem item);

    void onItemDeselected(OrderTemplatesDetailDisplayItem item);

    /**
     * Filters the shown template items by the given text.
     */
    void search(String filterText);

    void retry();

    void onStop();
}
