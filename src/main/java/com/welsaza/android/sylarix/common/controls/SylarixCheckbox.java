/*
 * Extends the Material checkbox so that its font, text size and text colour come from one of two
 * sources: a named entry in the shared StyleConfig.styleJson, or a font_name layout attribute. The
 * constructor reads the attributes first. loadStyle and setTextStyle then apply size and colour at
 * once, and loadFont runs last with whatever fontName was settled on. Typefaces are shared through
 * the static TypefaceCacheSpan.typefaceCache map, so each asset file is created once and later
 * controls reuse it.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.style.StyleConfig;

import app.feedback.TypefaceCacheSpan;

import org.json.JSONException;
import org.json.JSONObject;

public class SylarixCheckbox extends MaterialCheckBox {

    String className = this.getClass().getName();
    Context context;
    String fontName;
    int fontSize;
    String style;
    String textColor;
    String textTransform;

    public SylarixCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A style attribute in the app namespace takes precedence. Without it the font name is
        // read straight from font_name, and a missing value becomes a literal through string
        // concatenation.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style") != null) {
            style = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style");
            try {
                // In the layout editor preview StyleConfig is not read, so fontName stays null and
                // the namespace fallback below runs.
                if (!this.isInEditMode()) {
                    loadStyle();
                }
            } catch (JSONException e) {
                // A missing style key or field is only logged. Whatever loadStyle applied before
                // the failure stays, for example a text size with no colour set.
                e.printStackTrace();
            }
        } else {
            fontName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
            fontName = fontName + ".ttf";
        }
        // Falls back to font_name in the library namespace; if that is missing too, the name ends
        // up as "null.ttf" again and no font is loaded.
        if (fontName == null || "null.ttf".equals(fontName)) {
            fontName = attrs.getAttributeValue("http://schemas.android.com/apk/lib/com.welsaza.android.sylarix.common", "font_name");
            fontName = fontName + ".ttf";
        }
        if (!this.isInEditMode() && !"null.ttf".equals(fontName)) {
            loadFont();

        }
    }

    /**
     * Builds a two-entry list matched against the view state: the first colour applies while
     * enabled, the second while disabled. For example, textColor "#333333" with textColorDisabled
     * "#AAAAAA" shows dark grey and switches to light grey after setEnabled(false).
     * Color.parseColor throws IllegalArgumentException on a string it cannot read, and the
     * JSONException handlers here do not catch that.
     */
    private ColorStateList createColorStates(String activeColor, String disabledColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        };
        int[] colors = new int[]{
                Color.parseColor(activeColor),
                Color.parseColor(disabledColor)
        };
        ColorStateList myList = new ColorStateList(states, colors);
        return myList;
    }

    private void loadFont() {
        // The cache is keyed by the file name including its .ttf suffix, so the same font
        // requested by any of these controls is created only once.
        Typeface face = TypefaceCacheSpan.typefaceCache.get(fontName);
        if (face == null) {
            // Fonts are looked up under the assets folder fonts/; fontFamily "Body", for example,
            // resolves to fonts/Body.ttf. createFromAsset throws if that file is missing.
            face = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format("fonts/%s", new Object[]{fontName}));
            TypefaceCacheSpan.typefaceCache.put(fontName, face);
        }
        this.setTypeface(face);
        // Subpixel positioning is OR-ed into the existing paint flags so that flags already set by
        // the superclass are kept.
        this.setPaintFlags(this.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

    }

    private void loadStyle() throws JSONException {

        // Throws JSONException when the style key, fontFamily or fontSize is absent. A fontSize of
        // 0 or less leaves the theme's text size in place.
        JSONObject textStyle = StyleConfig.styleJson.getJSONObject(this.style);
        fontName = textStyle.getString("fontFamily") + ".ttf";
        fontSize = textStyle.getInt("fontSize");
        if (fontSize > 0)
            setTextSize(fontSize);
        setTextStyle(textStyle);
    }

    private void setTextStyle(JSONObject elementJson) throws JSONException {

        // textColor is required, while textTransform and textColorDisabled are optional. With
        // textColorDisabled the colour follows the enabled state; without it one fixed colour is
        // used.
        textColor = elementJson.getString("textColor");
        if (elementJson.has("textTransform")) {
            textTransform = elementJson.getString("textTransform");
        }
        if (elementJson.has("textColorDisabled")) {
            this.setTextColor(createColorStates(textColor, elementJson.getString("textColorDisabled")));
        } else {
            this.setTextColor(Color.parseColor(textColor));
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
}
