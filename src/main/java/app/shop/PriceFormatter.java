/*
 * Formats discounts and VAT entries as either currency amounts or percentages for display.
 */
package app.shop;

import com.torlera.core.models.services.helpers.Vat;

import java.text.NumberFormat;
import java.util.Locale;

public class PriceFormatter {

    public static String formatAmountOrPercent(double percent, double amount, String currencySymbol) {
        String discount;
        // -1 marks an absent value. The amount wins over the percent, and null is returned when
        // both are -1.
        if (amount != -1) {
            NumberFormat numberFormat = Strings.formatCurrency(currencySymbol);
            discount = numberFormat.format(amount);
        } else {
            if (percent != -1) {
                // The percent is divided by 100 because the percent format multiplies by 100, e.g.
                // 15 becomes 0.15 and prints as "15%".
                discount = NumberFormat.getPercentInstance(Locale.getDefault()).format(percent / 100);
            } else {
                discount = null;
            }
        }
        return discount;
    }

    public static String formatVat(Vat vat, String currencySymbol) {
        if (vat != null) {
            if (Vat.TYPE_RATE.equals(vat.getType())) {
                NumberFormat percentFormat = NumberFormat.getPercentInstance(Locale.getDefault());
                // A rate is shown as a percent after dividing by 100; any other VAT type is
                // treated as a currency amount.
                return vat.getLabel() + ": " + percentFormat.format(vat.getValue() / 100.0F);
            } else {
                NumberFormat currencyFormat = Strings.formatCurrency(currencySymbol);
                return vat.getLabel() + ": " + currencyFormat.format(vat.getValue());
            }
        } else {
            return null;
        }
    }
}
