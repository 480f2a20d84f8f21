/*
 * Contract for a screen showing an account hint, a detail line with a preformatted price, a note
 * or an error.
 */
package app.ui;

public interface FendeMexOrderTransferView {
    void showAccountHint(String title, String text);

    void showAccountDetail(String articleCode, String formattedNetPrice);

    void showAccountError(String errorMessage);

    void showAccountNote(String currencyCode);

    void onAccountBack();
}
