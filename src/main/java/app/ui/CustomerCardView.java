/*
 * Declares customer card screen calls for the card list, a note, a photo and an error.
 */
package app.ui;

import com.torlera.core.models.views.CustomerCardDisplayItem;

import java.util.List;

public interface CustomerCardView {
    void showCustomerCards(List<CustomerCardDisplayItem> customerCards, String oldSpend);
    void showCardNote(String employeeName);
    /**
     * Takes a byte array rather than a String path.
     */
    void showCardPhoto(byte[] filePath);
    void showCustomerCardError(String errorMessage);
    void onCustomerCardOpen();
}
