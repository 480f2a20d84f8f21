/*
 * Contract for a subscription cart screen: title, item list, per-position amount picker data,
 * toggles, rows with next dates, disclaimers, errors and warnings.
 */
package app.ui;

import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.SubscriptionCartDisplayItem;

import java.util.List;

public interface SubscriptionCartView {
    void showLoading();
    void hideLoading();
    void showCartTitle(String title);
    void showCartList(List<SubscriptionCartDisplayItem> items);
    /**
     * Pairs one position with the amount picker data for its row.
     */
    void showPositionAmount(SubscriptionCartDisplayItem.PositionItem position, AmountPickerDisplayItem rowData);
    void showCartToggle(String text1, boolean amountData);
    void showCartRow(String text2, String value, String nextDate);
    void showCartNote(String disclaimer);
    void showCartError(String error);
    void showCartWarning(ErrorText errorText);
    void hideProgress();
    /**
     * Takes strings for the title, url, main title and subtitle, followed by the due position they
     * belong to.
     */
    void showPositionDetails(String title, String url, String mainTitle, String subTitle, SubscriptionCartDisplayItem.PositionItem duePosition);
}
