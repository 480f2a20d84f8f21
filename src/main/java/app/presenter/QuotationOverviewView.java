/*
 * Screen contract for a quotation overview: show a quotation or its details, toggle the empty
 * state, load or refresh data, and handle a selection.
 */
package app.presenter;

import com.torlera.core.models.views.QuotationOverviewDisplayItem;

public interface QuotationOverviewView extends PresenterLifecycle {
    void showQuotation(QuotationOverviewDisplayItem displayItem);
    void showQuotationDetails(QuotationOverviewDisplayItem displayItem);

    void showNoQuotations();
    void hideNoQuotations();

    void loadQuotations();
    void refresh();

    void onQuotationSelected(QuotationOverviewDisplayItem displayItem);
}
