/*
 * Turns a screen name and its path values into a parameter map. getParamKey names the parameter
 * for each position, and only the first value after the screen name ever gets a key.
 */
package app.shop;

import java.util.HashMap;
import java.util.Map;

public class ScreenParamMapper {

    /**
     * Returns null for any position other than 1 and for unknown screens, so those values are
     * dropped.
     */
    private static String getParamKey(String screen, int separatorCount) {
        String paramKey = null;
        if (separatorCount == 1) {
            switch (screen) {
                case "Category":
                    paramKey = "categoryId";
                    break;

                case "ProductList":
                case "Model":
                    paramKey = "modelId";
                    break;

                case "Product":
                    paramKey = "productNumber";
                    break;

                case "Scan":
                    paramKey = "scanType";
                    break;

                case "Application":
                    paramKey = "applicationType";
                    break;

                case "ThemeWorld":
                    paramKey = "themeWorldId";
                    break;

                case "FendeMexScan":
                case "FendeMexSummary":
                case "FendeMexOrderSuccess":
                case "BranchDetail":
                case "FendeMexCart":
                case "FendeMexManualProduct":
                case "FendeMexCheckout":
                case "FendeMexCheckoutGuide":
                case "FendeMexDeactivator":
                    paramKey = "plantId";
                    break;


                case "ReceiptPaymentResult":
                    paramKey = "resultType";
                    break;
            }
        }

        return paramKey;
    }

    public static Map<String, String> toParamMap(String... parts) {
        // Null input or a screen name alone returns null, while an unknown screen returns an empty
        // map.
        if (parts == null || parts.length < 2)
            return null;

        // Must be non-null, because switching on a null String throws NullPointerException.
        String screen = parts[0];

        Map<String, String> result = new HashMap<>();

        // Example: ("Product", "12345", "x") gives {productNumber=12345}; "x" is at position 2,
        // which has no key.
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i];
            if (getParamKey(screen, i) != null) {
                result.put(getParamKey(screen, i), part);
            }
        }

        return result;
    }
}
