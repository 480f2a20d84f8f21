/*
 * Builds the receipt detail model from a receipt response. The model holds icon-titled detail rows
 * followed by one summary block of currency-formatted amounts, plus payment and PDF download
 * button state. The rows are receipt number, customer id from the session, receipt date and an
 * optional due date. A positive discount adds an info text and two extra summary lines. The
 * private helpers only construct row objects, and apply fixes their order.
 */
package app.mapping;

import com.torlera.core.models.services.GetReceiptDetailResponse;
import com.torlera.core.models.views.ReceiptDetail;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.shop.Localizer;
import app.shop.SessionState;
import app.functions.Mapper;
import javax.inject.Inject;

public class ReceiptDetailMapper implements Mapper<GetReceiptDetailResponse, ReceiptDetail> {
    @Inject
    public ReceiptDetailMapper() {
    }

    private ReceiptDetail.Detail newSubtitleDetail(String icon, String title, String subtitle) {
        ReceiptDetail.DetailWithSubtitle i = new ReceiptDetail.DetailWithSubtitle();
        i.setIcon(icon);
        i.setTitle(title);
        i.setSubtitle(subtitle);
        return i;
    }

    private ReceiptDetail.Detail newSummaryDetail(String title, List<ReceiptDetail.SummaryItem> summaryItems) {
        ReceiptDetail.DetailWithSummaryItems i = new ReceiptDetail.DetailWithSummaryItems();
        i.setIcon("ecommerce_euro");
        i.setTitle(title);
        i.setSummaryItems(summaryItems);
        return i;
    }

    /**
     * Formats the amount with the NumberFormat that Localizer returns for the given currency code.
     * The style string is stored unchanged on the item.
     */
    private ReceiptDetail.SummaryItem newSummaryItem(String title, double num, String currency, String style) {
        NumberFormat numberFormat = Localizer.formatCurrency(currency);
        ReceiptDetail.SummaryItem i = new ReceiptDetail.SummaryItem();
        i.setTitle(title);
        i.setValue(numberFormat.format(num));
        i.setStyle(style);
        return i;
    }

    @Override
    public ReceiptDetail apply(GetReceiptDetailResponse response) {
        ReceiptDetail model = new ReceiptDetail();

        // Only a strictly positive discount produces the info text; a zero or negative discount
        // leaves it unset.
        if (response.getDiscount() > 0) {
            String discountStr = Localizer.formatCurrency(response.getCurrency()).format(response.getDiscount());
            model.setInfoText(MessageFormat.format(Localizer.getString("receipt_detail_info"), discountStr));
        }

        List<ReceiptDetail.Detail> details = new ArrayList<>();
        List<ReceiptDetail.SummaryItem> summaryItems = new ArrayList<>();

        details.add(newSubtitleDetail("ecommerce_bill_a", Localizer
                .getString("receipt_detail_receipt_number"), response.getReceiptNo()));
        details.add(newSubtitleDetail("user_single_a_list", Localizer
                .getString("receipt_detail_customer_number"), SessionState.getCustomerId()));
        String receiptDate = DateFormatter.formatDateShort(response.getReceiptDate(), "yyyy-MM-dd");
        details.add(newSubtitleDetail("time_calendar", Localizer
                .getString("receipt_detail_receipt_date"), receiptDate));

        // The due-date row appears only when the response has a due date. Row order is therefore
        // number, customer, receipt date, then due date when present.
        if (response.getDueDate() != null) {
            String dueDate = DateFormatter.formatDateShort(response.getDueDate(), "yyyy-MM-dd");
            details.add(newSubtitleDetail("time_clock_a", Localizer
                    .getString("receipt_detail_due_date"), dueDate));
        }

        // The gross value always comes first. With a discount the list becomes gross, negated
        // discount, then total, so gross 100, discount 10 and total 90 show 100, -10 and 90. The
        // final total is taken from the response, not computed here.
        summaryItems.add(newSummaryItem(Localizer.getString("receipt_detail_total_value"), response.getGrossValue(), response.getCurrency(), "h3withSubtitle"));

        if (response.getDiscount() > 0) {
            summaryItems.add(newSummaryItem(Localizer.getString("receipt_detail_discount_value"), -response.getDiscount(), response.getCurrency(), "h3"));
        }
        if (response.getDiscount() > 0) {
            summaryItems.add(newSummaryItem(Localizer.getString("receipt_detail_total_discounted_value"), response.getTotalValue(), response.getCurrency(), "h2"));
        }

        details.add(newSummaryDetail(Localizer.getString("receipt_detail_sum"), summaryItems));

        model.setDetails(details);

        // A paid receipt gets the paid label and a disabled button. An unpaid receipt shows the
        // pay-now label with the button enabled.
        model.setPaymentLabel(Localizer.getString(response.isPaid() ? "receipt_detail_button_paid" : "receipt_detail_pay_now"));
        model.setPaymentButtonEnabled(!response.isPaid());

        model.setDownloadLabel(Localizer.getString("web_pdf_required_label"));
        model.setDownloadIcon("sylarix_datei_pdf");
        model.setDownloadUrl(response.getInvoicePdfUrl());

        return model;
    }
}
