/*
 * Declares the FendeMex checkout screen: prompt, item list, per-item updates, details, sections,
 * notes and hints, plus TitleView's methods and one lookup method that returns a value.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.FendeMexCheckoutItem;
import com.torlera.core.models.views.FendeMexCheckoutItemId;

import java.util.List;

public interface FendeMexCheckoutView extends TitleView {
    void showFendeMexCheckoutTitle(String title);
    void showFendeMexCheckoutPrompt(String placeholder, String error, String warningText);
    void showFendeMexCheckoutItems(List<FendeMexCheckoutItem> fendeMexCheckoutItems);

    /**
     * Takes the item and its id separately. findFendeMexCheckoutItem maps an id to an item.
     */
    void updateFendeMexCheckoutItem(FendeMexCheckoutItem existingItem, FendeMexCheckoutItemId itemId);

    void clearFendeMexCheckout();

    /**
     * Four Strings, two of them named only text and text1, so order is the only guard.
     */
    void showFendeMexCheckoutDetail(String text, String text1, String boxId, String taxNumber);

    void showFendeMexCheckoutSection(String title, String text, List<DisplayItem> displayItems, String error);

    void showFendeMexCheckoutNote(String deliveryHint);

    void showFendeMexCheckoutHint(String hint, String prompt);

    void onFendeMexCheckoutBack();

    void dismiss();

    /**
     * Unlike its siblings here it returns a value, and the interface does not fix what it returns
     * for an unknown id.
     */
    FendeMexCheckoutItem findFendeMexCheckoutItem(FendeMexCheckoutItemId itemId);
}
