package app.cart;

import java.text.MessageFormat;

import app.shop.Localizer;

/**
 * The type Salutation formatter.
 *
 */
public class SalutationFormatter {
    /**
     * Gets salutation out of salutation code.
     *
     * @param salutation the salutation
     * @return the salutation
     */
    public static String getSalutation(String salutation) {
        // A null code throws NullPointerException and an unknown code gives an empty string.
        switch (salutation) {
            case "MS":
                return Localizer.getString("salutation_ms");
            case "MR":
                return Localizer.getString("salutation_mr");
            default:
                return "";
        }
    }

    /**
     * The literal "NULL" counts as no value.
     */
    private static boolean hasValue(String value) {
        return value != null && value.length() > 0 && !"NULL".equals(value);
    }

    /**
     * Format address string.
     *
     * @param pattern    the pattern
     * @param company    the company
     * @param lastName   the last name
     * @param salutation the salutation
     * @return the string
     */
    public static String formatAddress(String pattern, String company, String lastName, String salutation)
    {
        String addressString;
        // {0} is the company and {1} is the name line. The salutation is only used when there is
        // no company.
        if (hasValue(company)) {
            addressString = MessageFormat.format(pattern, company, lastName);
        } else if (hasValue(salutation)) {
            addressString = MessageFormat.format(pattern, "", getSalutation(salutation) + " " + lastName);
        } else {
            addressString = MessageFormat.format(pattern, "", lastName);
        }
        // An unknown salutation code leaves a leading space, so "\n Smith" becomes "\nSmith".
        return addressString.replace("\n ", "\n");
    }
}
