/*
 * Builds amount-picker display items with localized titles, and turns amounts, pack sizes and
 * quantity units into short display strings. The two shorter factory methods fill in defaults and
 * delegate to createAmountPickerFull, which is the only one that sets every field. The formatting
 * methods do not depend on the picker.
 */
package app.shop;

import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.services.helpers.QuantityUnit;
import com.torlera.core.models.views.AmountPickerDisplayItem;

import java.text.MessageFormat;
import java.util.List;

public class AmountPickerUtils {

    /**
     * Defaults are no packaging units, no quantity unit and an empty selected EAN. Through the
     * next overload, the minimum amount is 1.
     */
    public static AmountPickerDisplayItem createAmountPicker(int selectedAmount) {
        return createAmountPickerWithUnit(null, null, "", selectedAmount);
    }

    public static AmountPickerDisplayItem createAmountPickerWithUnit(List<PackagingUnit> packagingUnits, QuantityUnit quantityUnit, String selectedEan, int selectedAmount) {
        return createAmountPickerFull(packagingUnits, quantityUnit, selectedEan, selectedAmount, 1);
    }

    public static AmountPickerDisplayItem createAmountPickerFull(List<PackagingUnit> packagingUnits, QuantityUnit quantityUnit, String selectedEan, int selectedAmount, int minimumAmount) {
        return new AmountPickerDisplayItem()
                .setTitle(Localizer.getString("cart_item_select_amount"))
                .setPositiveTitle(Localizer.getString("STR_Approve"))
                .setNegativeTitle(Localizer.getString("STR_Cancel"))
                .setAmountTitle(Localizer.getString("productdetail_amount"))
                .setPackagingUnitTitle(Localizer.getString("STR_ProductView_Packsize"))
                .setQuantityUnit(quantityUnit)
                .setPackagingUnits(packagingUnits)
                .setSelectedEan(selectedEan)
                .setSelectedAmount(selectedAmount)
                .setMinimumAmount(minimumAmount);
    }

    /**
     * Example: amount 3, packaging size 6 and short type "kg" give "3 x 6 kg". A null or
     * non-positive packaging size gives "3 kg" instead. The unit suffix is added only when both
     * the unit and its short type are non-null.
     */
    public static String formatAmountWithPackaging(Integer amount, Integer packagingSize, QuantityUnit quantityUnit) {
        String text;
        if (packagingSize != null && packagingSize > 0)
            text = MessageFormat.format("{0} x {1}", amount, packagingSize);
        else
            text = amount.toString();

        if (quantityUnit != null && quantityUnit.getShortType() != null) {
            text += " " + quantityUnit.getShortType();
        }
        return text;
    }

    public static String formatAmountWithUnit(int amount, QuantityUnit quantityUnit, boolean useLongType) {
        String text = String.valueOf(amount);
        if (quantityUnit != null) {
            // useLongType chooses between the long and short type names; only a null unit skips
            // the suffix.
            text += " " + (useLongType ? quantityUnit.getLongType() : quantityUnit.getShortType());
        }
        return text;
    }

    /**
     * Plain int product, so 5 packs of 12 give 60. The result wraps silently on overflow.
     */
    public static int calculatePackagedQuantity(int amount, int packagingSize) {
        return amount * packagingSize;
    }
}
