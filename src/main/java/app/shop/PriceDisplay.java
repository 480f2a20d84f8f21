/*
 * Formats prices for display, hiding them behind a locale-aware placeholder unless the logged-in
 * session's settings allow prices.
 */
package app.shop;

import com.torlera.core.models.services.LoginResponse;

import java.text.DecimalFormatSymbols;

public class PriceDisplay {

    public static String formatPriceIfVisible(double price, String currencySymbol) {
        // Prices are formatted only when a session exists, its login response is non-null and its
        // settings allow display; otherwise the placeholder is returned.
        return SessionState.hasSession() && SessionState.getLoginResponse() != null && SessionState.getLoginResponse().getSettings().isDisplayPrices() ? Strings.formatCurrency(currencySymbol).format(price) : placeholderPrice();
    }

    public static String formatPrice(double price, String currencySymbol, boolean dash) {
        String value = formatPriceIfVisible(price, currencySymbol);
        return dash ? dashZero(price, value) : value;  // if the price is 0, then the zeros are shown as - instead of 0
    }

    public static String placeholderPrice() {
        // Uses the default locale's decimal separator, giving "-.--" or "-,--".
        return "-" + new DecimalFormatSymbols().getDecimalSeparator() + "--";
    }

    public static boolean isPriceVisibleFor(LoginResponse loginResponse, String code) {
        boolean isPriceVisible = loginResponse.getSettings().isOnlyFramedPricesVisible();
        // Returns false only when both framed-price settings are true and the code is not "K".
        return !isPriceVisible || !loginResponse.getSettings().isOrderMustContainOnlyFramedPrices() || "K".equals(code);
    }

    static String dashZero(double price, String value) {
        // Replaces every '0' character in the formatted text, so a zero price like "0.00" becomes
        // "-.--"; other prices keep their zeros.
        return price == 0 ? value.replace("0", "-") : value;
    }

    public static double multiply(double price, int count) {
        return price * count;
    }

}
