/*
 * Builds a localized scale-price hint for a cart item. It shows either how much more is needed to
 * reach the next price tier, or the current quantity once the last tier is reached.
 */
package app.shop;

import com.torlera.core.models.services.helpers.ScalePriceInfo;
import com.torlera.core.models.views.CartDisplayItem;

import java.text.MessageFormat;

public class ScalePriceFormatter {

    public static String formatScalePriceText(CartDisplayItem.CartItem item) {
        String scalePriceDescription;
        // The scale price list must be non-empty, or get(-1) throws.
        ScalePriceInfo lastScalePriceInfo = item.getScalePriceInfos().get(item.getScalePriceInfos().size() - 1);
        int currentAmount = AmountPickerUtils.calculatePackagedQuantity(item.getAmountInt(), item.getPackagingSize());
        ScalePriceInfo nextScalePriceInfo = null;
        int scalePriceRemainingQuantity = 0;
        for (ScalePriceInfo scalePriceInfo : item.getScalePriceInfos()) {
            // Takes the first tier, in list order, whose starting quantity exceeds the packaged
            // quantity. Example: 3 packs of 4 give 12, so tiers starting at 10, 20 and 50 pick 20
            // with 8 remaining.
            if (scalePriceInfo.getStartingQuantity() - currentAmount > 0) {
                nextScalePriceInfo = scalePriceInfo;
                scalePriceRemainingQuantity = scalePriceInfo.getStartingQuantity() - currentAmount;
                break;
            }
        }
        if (nextScalePriceInfo != null) {
            scalePriceDescription = MessageFormat.format(Localizer.getString("scale_price_next_price_description"),
                    scalePriceRemainingQuantity, nextScalePriceInfo.getQuantityUnit(), nextScalePriceInfo.getPriceText());
        } else {
            scalePriceDescription = MessageFormat.format(Localizer.getString("scale_price_last_price_description"),
                    currentAmount, lastScalePriceInfo.getQuantityUnit(), lastScalePriceInfo.getPriceText());
        }
        return scalePriceDescription;
    }
}
