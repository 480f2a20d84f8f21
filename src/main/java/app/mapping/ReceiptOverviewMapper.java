/*
 * Converts a receipt overview response into one display item per receipt, in response order. Each
 * item has a title, formatted dates, a price text, a PDF download link and icon, and an open flag.
 * A boolean setting read once per call chooses the download icon for every item.
 */
package app.mapping;

import com.torlera.core.models.services.GetReceiptOverviewResponse;
import com.torlera.core.models.views.ReceiptOverviewDisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.shop.BooleanSettingsStore;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import app.functions.Mapper;
import javax.inject.Inject;

public class ReceiptOverviewMapper implements Mapper<GetReceiptOverviewResponse, List<ReceiptOverviewDisplayItem>> {
    @Inject
    public ReceiptOverviewMapper() {
    }

    @Override
    public List<ReceiptOverviewDisplayItem> apply(GetReceiptOverviewResponse response) {
        List<ReceiptOverviewDisplayItem> viewModels = new ArrayList<>();

        List<GetReceiptOverviewResponse.Receipt> receipts = response.getReceipts();

        // The setting is read before the loop so that all items from one call use the same icon.
        boolean showAlternativeStyleForDownloadButton = BooleanSettingsStore.getBooleanSetting("show_alternative_pdf_download_button", false);

        for (GetReceiptOverviewResponse.Receipt r : receipts) {
            // The title joins the document type label and the receipt number with a single space,
            // so label "Invoice" and number "4711" give "Invoice 4711".
            ReceiptOverviewDisplayItem displayItem = new ReceiptOverviewDisplayItem()
                    .setTitle(r.getDocumentTypeLabel() + " " + r.getReceiptNo())
                    .setReceiptDate(r.getReceiptDate())
                    .setReceiptDateText(DateFormatter.formatDateShort(r.getReceiptDate(), "yyyy-MM-dd"))
                    .setDueDate(r.getDueDate())
                    .setDueDateText(MessageFormat.format(Localizer.getString("receipt_overview_due_date"), DateFormatter.formatDateShort(r.getDueDate(), "yyyy-MM-dd")))
                    .setDownloadIcon(showAlternativeStyleForDownloadButton ? "doc_download" : "sylarix_datei_pdf")
                    .setDownloadUrl(r.getPdfUrl())
                    .setTotalValue(r.getTotalValue())
                    .setTotalValueText(PriceDisplay.formatPriceIfVisible(r.getTotalValue(), r.getCurrency()))
                    .setReceiptNo(r.getReceiptNo());


            // A receipt is marked open exactly when it has a due date. Every item is created
            // disabled.
            displayItem
                    .setOpen(r.getDueDate() != null)
                    .setEnabled(false);

            viewModels.add(displayItem);
        }

        return viewModels;
    }
}
