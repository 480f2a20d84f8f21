/*
 * Extends the com.dd circular progress button so that its font, text size, caps, text colour and
 * idle background come from a StyleConfig style or from font_name attributes. The constructor
 * resolves those values into fields, then applyStyle pushes them onto the button. The library
 * exposes no setters for the indicator colour or idle colour states. Two private helpers therefore
 * write its private fields through reflection and rebuild the idle drawable, so they rely on those
 * field and method names in the library.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.dd.CircularProgressButton;

import app.style.StyleConfig;

import app.feedback.TypefaceCacheSpan;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.graphics.ColorUtils;

public class SylarixCircularProgressButton extends CircularProgressButton {

    String fontName;
    Context context;
    int fontSize;
    String textTransform;
    String textColor;
    String backgroundColor;
    String style;


    public SylarixCircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The loop body does not use i, so the same lookups and applyStyle run once per attribute
        // in the set. An element with no attributes gets no styling.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style") != null) {
                style = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style");
                if (!this.isInEditMode()) {
                    try {
                        // Only fontFamily, fontSize and textColor are required. textTransform and
                        // backgroundColor stay null when absent, and a failure partway through
                        // keeps what was already read.
                        JSONObject textStyle = StyleConfig.styleJson.getJSONObject(this.style);
                        fontName = textStyle.getString("fontFamily") + ".ttf";
                        fontSize = textStyle.getInt("fontSize");
                        textColor = textStyle.getString("textColor");
                        if (textStyle.has("textTransform")) {
                            textTransform = textStyle.getString("textTransform");
                        }
                        if (textStyle.has("backgroundColor")) {
                            backgroundColor = textStyle.getString("backgroundColor");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                fontName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
                fontName = fontName + ".ttf";
            }
            // This branch is also reached when the style path left fontName null, as in edit mode
            // or when the style lookup failed before fontFamily was read.
            if (fontName == null || "null.ttf".equals(fontName)) {
                fontName = attrs.getAttributeValue("http://schemas.android.com/apk/lib/com.welsaza.android.sylarix.common", "font_name");
                fontName = fontName + ".ttf";
            }
            if (!this.isInEditMode())

            {

                applyStyle();
            }
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }

    private void applyStyle() {
        // Without any font name ("null.ttf") no font is loaded.
        if (!"null.ttf".equals(fontName)) {
            Typeface face = TypefaceCacheSpan.typefaceCache.get(fontName);
            if (face == null) {

                face = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                        String.format("fonts/%s", fontName));

                TypefaceCacheSpan.typefaceCache.put(fontName, face);
            }
            setTypeface(face);
        }
        // Caps are on only for textTransform "uppercase"; null or any other value turns them off.
        this.setAllCaps("uppercase".equals(textTransform));
        if (fontSize > 0) {
            this.setTextSize(fontSize);

        }
        if (textColor != null) {
            this.setTextColor(Color.parseColor(textColor));
        }
        // backgroundColor drives the background, the stroke and the progress indicator alike, so
        // all three match.
        if (backgroundColor != null) {
            this.setBackgroundColor(Color.parseColor(backgroundColor));
            this.setStrokeColor(Color.parseColor(backgroundColor));
            this.setColorIndicator(Color.parseColor(backgroundColor));
            // Pressed and focused states use the colour blended 20% towards black. For example,
            // #FF0000 becomes #CC0000, since each channel is scaled by 0.8 (255 × 0.8 = 204).
            int currentBackgroundColor = ColorUtils.blendARGB(Color.parseColor(backgroundColor), Color.BLACK, 0.2f);
            // Entries pair by index with the states in setIdleColors. The third one, the shared
            // disabled colour from StyleConfig, shows while the button is disabled, and the plain
            // backgroundColor shows while it is enabled.
            this.setIdleColors(new int[]{
                    currentBackgroundColor,
                    currentBackgroundColor,
                    Color.parseColor(StyleConfig.getDisabledColor("generalStyle")),
                    Color.parseColor(backgroundColor)
            });
        }
        // Subpixel text is OR-ed into the existing flags so that superclass flags survive.
        this.setPaintFlags(this.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


    }

    /**
     * The served CircularProgressButton (1.1.3) keeps the indicator colour in a private field
     * without a setter, so it is set directly.
     */
    private void setColorIndicator(int color) {
        try {
            // If the field cannot be found or written, the error is only logged and the indicator
            // keeps its previous colour.
            java.lang.reflect.Field field = CircularProgressButton.class.getDeclaredField("mColorIndicator");
            field.setAccessible(true);
            field.setInt(this, color);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Idle colours in the library's selector order: pressed, focused, disabled, enabled. The
     * library has no setter, so its idle colour list is replaced and its idle drawable rebuilt.
     */
    private void setIdleColors(int[] colors) {
        // ColorStateList returns the first entry whose states match. Pressed and focused must
        // therefore come before the plain enabled entry, or they would never be shown.
        int[][] states = {
                {android.R.attr.state_pressed},
                {android.R.attr.state_focused},
                {-android.R.attr.state_enabled},
                {android.R.attr.state_enabled}
        };
        try {
            java.lang.reflect.Field field = CircularProgressButton.class.getDeclaredField("mIdleColorState");
            field.setAccessible(true);
            // The new list is stored before initIdleStateDrawable is invoked. The drawable that
            // method leaves in mIdleStateDrawable is then read back and set as the background.
            field.set(this, new android.content.res.ColorStateList(states, colors));
            java.lang.reflect.Method init = CircularProgressButton.class.getDeclaredMethod("initIdleStateDrawable");
            init.setAccessible(true);
            init.invoke(this);
            java.lang.reflect.Field drawable = CircularProgressButton.class.getDeclaredField("mIdleStateDrawable");
            drawable.setAccessible(true);
            setBackgroundCompat((android.graphics.drawable.Drawable) drawable.get(this));
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
