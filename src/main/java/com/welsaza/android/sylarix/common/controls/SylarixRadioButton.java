/*
 * Extends the Material radio button so that its font, size and text colour come from a StyleConfig
 * style or a font_name attribute, and adds setStyle to restyle it at runtime. loadStyle fills the
 * fields and applyStyle applies them together with a fixed start padding. Unlike the other
 * controls here, a missing style is fatal, because loadStyle turns the JSONException into a
 * RuntimeException.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.style.DimenUtils;
import app.style.StyleConfig;

import app.feedback.TypefaceCacheSpan;

import org.json.JSONException;
import org.json.JSONObject;

public class SylarixRadioButton extends MaterialRadioButton {

    String className = this.getClass().getName();
    Context context;
    int fontSize;
    String fontName;
    String textColor;
    String style;

    public SylarixRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The loop body ignores i, so loadStyle and applyStyle run once per attribute. With no
        // attributes, the button keeps its theme look.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style") != null) {
                style = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style");
                if (!this.isInEditMode()) {
                    loadStyle();
                }
            } else {
                fontName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
                fontName = fontName + ".ttf";
            }
            // A failed style lookup throws before this point, so this fallback serves the
            // font_name path. In edit mode fontName is still null here, so the check does not
            // match.
            if ("null.ttf".equals(fontName)) {
                fontName = attrs.getAttributeValue("http://schemas.android.com/apk/lib/com.welsaza.android.sylarix.common", "font_name");
                fontName = fontName + ".ttf";
            }
            if (!this.isInEditMode()) {
                applyStyle();

            }
        }
    }

    private void applyStyle() {
        // Without any font name ("null.ttf") no font is loaded.
        if (!"null.ttf".equals(fontName)) {
            Typeface face = TypefaceCacheSpan.typefaceCache.get(fontName);
            if (face == null) {
                face = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format("fonts/%s", fontName));
                TypefaceCacheSpan.typefaceCache.put(fontName, face);
            }
            setTypeface(face);
        }
        if (fontSize > 0) {
            setTextSize((float) fontSize);
        }
        if (textColor != null) {
            setTextColor(Color.parseColor(textColor));
        }
        // Sets the left padding to 12dp and resets top, right and bottom to 0, overriding any
        // padding from the layout.
        setPadding(DimenUtils.dpToPx(12.0f), 0, 0, 0);
        // 128 is Paint.SUBPIXEL_TEXT_FLAG, OR-ed in so that existing flags are kept.
        setPaintFlags(getPaintFlags() | 128);
    }

    private void loadStyle() {
        try {
            JSONObject textStyle = StyleConfig.styleJson.getJSONObject(this.style);
            this.fontName = textStyle.getString("fontFamily") + ".ttf";
            this.fontSize = textStyle.getInt("fontSize");
            this.textColor = textStyle.getString("textColor");
        } catch (JSONException e) {
            e.printStackTrace();
            // The message names the missing style. Callers of setStyle must pass a key that exists
            // in styleJson or catch the exception.
            throw new RuntimeException("Style " + this.style + " wurde nicht gefunden.");
        }
    }

    /**
     * Restyles after construction. On success loadStyle overwrites all three fields before
     * applyStyle runs, so no value from an earlier style carries over.
     */
    public void setStyle(String style) {
        this.style = style;
        loadStyle();
        applyStyle();
    }

    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
}
