/*
 * Contract for a sheet showing one order's number and date label, or an empty state.
 */
package app.ui;

public interface FendeMexCheckoutGuideSheetView {
    void showOrderDetail(String orderNumber, String dateLabel);
    void showOrderEmpty();
}
