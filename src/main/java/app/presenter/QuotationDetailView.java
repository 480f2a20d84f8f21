/*
 * Declares the calls for filling a quotation detail screen: titles, price total, positions, item
 * texts, address, attachments with their URLs, a cost summary and a note, on top of
 * PresenterLifecycle.
 */
package app.presenter;

import com.torlera.core.models.views.QuotationDetailDisplayItem;

import java.util.List;

public interface QuotationDetailView extends PresenterLifecycle {

    void showPrice(String totalLabel, String totalValue);

    void showPosition(QuotationDetailDisplayItem.PositionItem position);

    void showQuotation(String quotationTitle);

    void showTitle(String title);

    void showItems(List<String> itemTexts);

    void showAddress(String name, String address, String zipCode);

    void showAttachments(String totalText, List<String> attachmentUrls);

    void showSummary(String subtotalText, String taxText, String feeText, String totalNetPriceText);

    void showNote(String noteText);
}
