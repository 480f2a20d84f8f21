/*
 * Styles a text view from a named JSON style or a font name, and gives every instance one shared
 * text locale. The XML constructor either loads the style attribute through loadStyle or falls
 * back to the font_name attributes. applyAttributes then turns the fields into typeface, size,
 * colours, caps, background, locale and hyphenation. setStyle repeats loadStyle and
 * applyAttributes at runtime, so a view can change style. resetLocale makes the next
 * applyAttributes reread the stored language.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import app.style.StyleConfig;

import app.feedback.TypefaceCacheSpan;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SylarixTextView extends TextView {

    /**
     * Shared by all instances and read from preferences only while it is null, that is, once until
     * resetLocale clears it.
     */
    private static Locale locale = null;
    Context context;
    String styleName;
    String fontFileName;
    int fontSize;
    String textColor;
    String textTransform;
    String backgroundColor;

    /**
     * Keeps the default text look; no style or font is applied until setStyle is called.
     */
    public SylarixTextView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Pass the name without extension: "SylarixBold" loads fonts/SylarixBold.ttf.
     */
    public SylarixTextView(Context context, String fontFileName) {
        super(context);
        this.context = context;
        this.fontFileName = fontFileName + ".ttf";
        if (!isInEditMode()) {
            applyAttributes();
        }
    }

    public SylarixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        int count = attrs.getAttributeCount();
        for (int x = 0; x < count; x++) {
            if (attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style") != null) {
                styleName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style");
                if (!isInEditMode()) {
                    loadStyle();
                }
            } else {
                fontFileName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
                fontFileName = fontFileName + ".ttf";
            }

            // fall back to the library namespace when no font name was found
            if ("null.ttf".equals(fontFileName)) {
                fontFileName = attrs.getAttributeValue("http://schemas.android.com/apk/lib/com.welsaza.android.sylarix.common", "font_name");
                fontFileName = fontFileName + ".ttf";
            }
            // Runs for styled and unstyled views alike; when no font name is found in either
            // namespace, only the remaining settings are applied.
            if (!isInEditMode()) {
                applyAttributes();
            }
        }
    }

    private void applyAttributes() {
        if (locale == null) {
            SharedPreferences prefs = getContext().getSharedPreferences("sylarix", Context.MODE_PRIVATE);
            String language = prefs.getString("preferences_app_locale", "en_US");

            // The stored value must have the form language_COUNTRY: the default en_US splits into
            // "en" and "US" and gives Locale("en", "US").
            String[] localeStr = language.split("_");
            locale = new Locale(localeStr[0], localeStr[1]);
        }

        // Without any font name ("null.ttf") no font is loaded.
        if (!"null.ttf".equals(fontFileName)) {
            Typeface typeface = TypefaceCacheSpan.typefaceCache.get(fontFileName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format("fonts/%s", fontFileName));
                TypefaceCacheSpan.typefaceCache.put(fontFileName, typeface);
            }
            setTypeface(typeface);
        }
        if(fontSize > 0)
            setTextSize(fontSize);
        if(textColor != null)
            setTextColor(Color.parseColor(textColor));
        setTextLocale(locale);
        // Set both ways, so a restyle without textTransform turns caps back off.
        setAllCaps("uppercase".equals(textTransform));
        if(backgroundColor != null)
            setBackgroundColor(Color.parseColor(backgroundColor));
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL);
    }


    public static void resetLocale() {
        locale = null;
    }

    /**
     * An unknown style name, or a missing fontFamily, fontSize or textColor, raises a
     * RuntimeException naming the style instead of keeping the defaults.
     */
    private void loadStyle() {
        try {
            JSONObject style = StyleConfig.styleJson.getJSONObject(styleName);
            fontFileName = style.getString("fontFamily") + ".ttf";
            fontSize = style.getInt("fontSize");
            textColor = style.getString("textColor");
            // Reset to null when absent, so a previous style's uppercase does not carry over.
            textTransform = style.has("textTransform") ? style.getString("textTransform") : null;
            if(style.has("backgroundColor")) {
                backgroundColor = style.getString("backgroundColor");
            } else if (backgroundColor != null) {
                // The previous style's background is cleared rather than carried over.
                backgroundColor = null;
                setBackground(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException("Style " + styleName + " wurde nicht gefunden.");
        }
    }

    public void setStyle(String styleName) {
        this.styleName = styleName;
        loadStyle();
        // The order matters: loadStyle fills the fields that applyAttributes then applies.
        applyAttributes();
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }


}
