/*
 * Contract for a quotation overview: listed items with dates, totals, colored rows, an empty
 * state, per-item details and add-to-cart states, and applying a QuotationFilterEvent.
 */
package app.ui;

import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.views.QuotationOverviewDisplayItem;

import java.util.List;

public interface QuotationOverviewView extends TitleView {
    void showLoading();
    void showOverviewDate(String date, String format);
    void showOverviewTitle(String title);
    void showOverviewTotals(String totalNet, String currencyCode, String totalGross);
    /**
     * colorHex carries the row color as a string, and warn flags the row.
     */
    void showOverviewRow(String label, String value, String colorHex, boolean warn);
    void hideLoading();
    void showQuotationOverview(List<QuotationOverviewDisplayItem> items);
    /**
     * Takes an item id with its AddToCartState, addressing one item instead of the whole list.
     */
    void showAddToCartState(String itemId, QuotationOverviewDisplayItem.AddToCartState state);
    void showOverviewEmpty();
    void showOverviewDetails(QuotationOverviewDisplayItem displayItem, String offerNumber, String date, String firstName, String lastName);
    void applyOverviewFilter(QuotationFilterEvent event);
}
