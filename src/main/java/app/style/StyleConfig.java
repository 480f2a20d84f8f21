package app.style;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Access to the general style of UI. <br/>
 * The configuration is read from a raw JSON resource in {@link #init(Context, String)}.
 */
public class StyleConfig {

    /**
     * Holds the object for the theme chosen in init, not the whole file. Section names such as
     * "generalStyle", "ctaButton" or an appStyleType are looked up inside it.
     */
    public static JSONObject styleJson = new JSONObject();
    private static String styleName;
    private static Context appContext;

    /**
     * Gets the main accent color
     */
    public static String getAccentColor() {
        // Each getter starts from a fallback value. A missing section or key throws JSONException,
        // which is only printed, so the fallback is returned instead.
        String color = "#000000";
        try {
            color = styleJson.getJSONObject("generalStyle").getString("accentColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the color of card borders
     */
    public static String getBorderColor() {
        String color = "#CCCCCC";
        try {
            color = styleJson.getJSONObject("generalStyle").getString("borderColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the color of action icons
     */
    public static String getIconColor() {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject("generalStyle").getString("iconColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the color for available items
     */
    public static String getAvailableColor() {
        String color = "#b9c900";
        try {
            color = styleJson.getJSONObject("generalStyle").getString("colorAvailabilityAvailable");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the color for items with few on stock
     */
    public static String getFewOnStockColor() {
        String color = "#f27a00";
        try {
            color = styleJson.getJSONObject("generalStyle").getString("colorAvailabilityFewOnStock");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the color for items that are not available
     */
    public static String getNotAvailableColor() {
        String color = "#959595";
        try {
            color = styleJson.getJSONObject("generalStyle").getString("colorAvailabilityNotAvailable");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the color for items that are not on stock
     */
    public static String getNotOnStockColor() {
        String color = "#959595";
        try {
            color = styleJson.getJSONObject("generalStyle").getString("colorAvailabilityNotOnStock");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }


    /**
     * Gets the background color for the given section. Colors are hex colors with '#' at the beginning
     */
    public static String getBackgroundColor(String appStyleType) {
        // appStyleType names a section inside the theme object. An unknown section returns the
        // fallback, just like a missing key.
        String color = "#000000";
        try {
            color = styleJson.getJSONObject(appStyleType).getString("backgroundColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    public static String getCtaBackgroundColor() {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject("ctaButton").getString("backgroundColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    public static String getCtaBackgroundPressedColor() {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject("ctaButton").getString("backgroundColorPressed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    public static String getCtaNegativeColor() {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject("ctaButton").getString("negativeColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    public static String getCtaNegativeColorPressed() {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject("ctaButton").getString("negativeColorPressed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    public static String getCtaPositiveColor() {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject("ctaButton").getString("positiveColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    public static String getCtaPositiveColorPressed() {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject("ctaButton").getString("positiveColorPressed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the color for disabled input fields, etc.
     */
    public static String getDisabledColor(String appStyleType) {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject(appStyleType).getString("colorDisabled");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the main font type face
     */
    public static Typeface getTypeface(Context context, String appStyleType) {
        return FontLoader.load(context, getFontFileName(appStyleType));
    }

    /**
     * Gets the main font file name
     */
    public static String getFontFileName(String appStyleType) {
        // fontFamily is stored without an extension, so ".ttf" is appended, e.g. "Foo" becomes
        // "Foo.ttf". The fallback already ends in ".ttf", so both paths return a file name.
        String font = "SylarixBook.ttf";
        try {
            font = styleJson.getJSONObject(appStyleType).getString("fontFamily") + ".ttf";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return font;
    }

    /**
     * Gets the main font family
     */
    public static String getFontFamily(String appStyleType) {
        // Reads the same key as getFontFileName but leaves off the extension, so the two values
        // stay in step.
        String font = "SylarixBook";
        try {
            font = styleJson.getJSONObject(appStyleType).getString("fontFamily");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return font;
    }

    /**
     * Loads the primary indicator drawable named in the style
     */
    public static Drawable getIndicatorDrawable() {
        // The drawable is resolved by name at runtime through getIdentifier in this package's
        // "drawable" type, so the JSON value must be a drawable resource name.
        String resourceName = "circle_background_primary_sylarix";
        try {
            resourceName = styleJson.getJSONObject("generalStyle").getString("indicatorDrawablePrimary");
            return appContext.getResources().getDrawable(appContext.getResources().getIdentifier(resourceName, "drawable", appContext.getPackageName()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only when the JSON lookup threw, so resourceName still holds the fallback name.
        return appContext.getResources().getDrawable(appContext.getResources().getIdentifier(resourceName, "drawable", appContext.getPackageName()));

    }

    /**
     * Gets the color for the negative responses
     */
    public static String getNegativeColor() {
        String color = "#ff0000";
        try {
            color = styleJson.getJSONObject("generalStyle").getString("colorNegative");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the color for the positive responses
     */
    public static String getPositiveColor() {
        String color = "#00ff00";
        try {
            color = styleJson.getJSONObject("generalStyle").getString("colorPositive");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the main theme color
     */
    public static String getPrimaryColor() {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject("generalStyle").getString("primaryColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the style name
     */
    public static String getStyleName() {
        // Returns the name passed to init, even when no theme of that name was found.
        return styleName;
    }

    public static String getTextColorExpanded(String appStyleType) {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject(appStyleType).getString("textColorExpanded");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the general text color inside views. Colors are hex colors with '#' at the beginning
     */
    public static String getTextColor(String appStyleType) {
        String color = "#000000";
        try {
            color = styleJson.getJSONObject(appStyleType).getString("textColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Gets the text style of that name, or "defaultText" when the style config has none of it.
     */
    public static String getTextStyle(String appStyleType) {
        return appStyleType != null && styleJson.has(appStyleType) ? appStyleType : "defaultText";
    }

    /**
     * Gets the font size for the default text inside views.
     */
    public static Float getFontSize(String appStyleType) {
        // fontSize is stored as a JSON string and parsed here. 25 is returned when the section or
        // key is missing.
        Float size = 25.f;
        try {
            size = Float.parseFloat(styleJson.getJSONObject(appStyleType).getString("fontSize"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return size;
    }

    /*
     * To convert the InputStream to String we use the BufferedReader.readLine()
     * method. We iterate until the BufferedReader return null which means
     * there's no more data to read. Each line will appended to a StringBuilder
     * and returned as String.
     */
    private static String readStream(InputStream is) {
        // readLine strips line breaks, so the lines are joined with no separator. For JSON this
        // only removes whitespace between tokens.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Initialize the style configurations and the static dependencies
     *
     * @param context   the context
     * @param themeName the theme name
     */
    public static void init(Context context, String themeName) {
        appContext = context;
        styleName = themeName;

        // init must run before any getter, since every getter reads styleJson and
        // getIndicatorDrawable reads appContext.
        InputStream inputStream = context.getResources().openRawResource(RawResourceIds.styleConfig);
        String jsonStyle = StyleConfig.readStream(inputStream);

        try {
            JSONObject mainObject = new JSONObject(jsonStyle);
            // Only the object for themeName is kept. If the JSON is malformed or has no such
            // theme, the exception is caught before assignment, so styleJson keeps its previous
            // value, which is an empty object on the first call.
            styleJson = mainObject.getJSONObject(themeName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
