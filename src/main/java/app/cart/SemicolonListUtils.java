package app.cart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Utils class to handle SemicolonList String translation.
 *
 */
public class SemicolonListUtils {

    /**
     * Joins a list of strings, separated by semicolons
     * @param input List of strings
     * @return String
     */
    public static String join(List<String> input) {
        // An empty list gives "", and the final semicolon is trimmed, so ["a","b"] gives "a;b".
        // Elements containing ";" do not split back the same.
        if(input.size() == 0)
            return "";

        StringBuilder intermediate = new StringBuilder();

        for(String i : input) {
            intermediate.append(i + ";");
        }

        return intermediate.substring(0, intermediate.length() - 1);
    }

    /**
     * Splits a semicolon separated string into a String array list
     * @param input String
     * @return List of String
     */
    public static List<String> split(String input) {
        // String.split drops trailing empty parts, so "a;;b;" gives ["a","","b"] and "" gives
        // [""]. The list is mutable.
        String[] arr = input.split(";").clone();

        return new ArrayList<String>(Arrays.asList(arr));
    }
}
