/*
 * Contract for a quotation detail screen: header, contact, number, date, validity, address, lines,
 * totals, status and notes, with loading, progress and error states.
 */
package app.ui;

import com.torlera.core.models.views.QuotationDetailDisplayItem;

import java.util.List;

public interface QuotationDetailView extends TitleView {
    void showLoading();
    void showQuotationError(String message);
    void showQuotationHeader(String firstName, String lastName);
    void showQuotationDate(String date, String format);
    void showQuotationNumber(String buyerNumber);
    void showQuotationValidity(String validity);
    void showQuotationLines(List<QuotationDetailDisplayItem> displayItems);
    /**
     * Takes seven positional strings, so argument order is the only guard against mixing them up.
     */
    void showQuotationAddress(String buyerName, String buyerNumber2, String postalCode, String city, String state, String buyerNumber3, String phone);
    void hideProgress();
    void setQuotationFlags(boolean showContact, boolean showLines);
    void showQuotationContact(String firstName, String lastName);
    void showQuotationNote(String shippingNote);
    /**
     * All seven totals arrive as preformatted strings in a fixed order.
     */
    void showQuotationTotals(String netAmount, String printShipping, String vatTotal, String grossAmount, String discount, String channel, String length);
    void showQuotationStatus(String date, String fulfillState);
    void hideLoading();
}
