/*
 * Extends the Material TextInputEditText so that its font, size, text colour and hint colour come
 * from a StyleConfig style or a font_name attribute. A second constructor takes a font name from
 * code instead. The constructor collects values into fields and applyStyle applies them. Later,
 * setEnabled swaps the text colour between the style's textColor and the shared disabled colour.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import app.style.StyleConfig;

import app.feedback.TypefaceCacheSpan;

import org.json.JSONException;
import org.json.JSONObject;

public class SylarixEditText extends TextInputEditText {
    Context context;
    String fontName;
    int fontSize;
    String style;
    String textColor;
    String textHintColor;

    public SylarixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The body does not use i, so the last attribute's pass decides the fields. With no
        // attributes, nothing is styled.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style") != null) {
                style = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style");
                if (!this.isInEditMode()) {
                    try {
                        JSONObject textStyle = StyleConfig.styleJson.getJSONObject(this.style);
                        fontName = textStyle.getString("fontFamily") + ".ttf";
                        fontSize = textStyle.getInt("fontSize");
                        textColor = textStyle.getString("textColor");
                        // textHintColor is required here. A style without it raises JSONException
                        // after the font, size and text colour were read, so those still apply
                        // while the hint keeps its theme colour.
                        textHintColor = textStyle.getString("textHintColor");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                fontName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
                fontName = fontName + ".ttf";
            }
            // Only the "null.ttf" marker triggers the library-namespace fallback. A null fontName
            // from the style path skips both this fallback and applyStyle.
            if ("null.ttf".equals(fontName))

            {
                fontName = attrs.getAttributeValue("http://schemas.android.com/apk/lib/com.welsaza.android.sylarix.common", "font_name");
                fontName = fontName + ".ttf";
            }
            if (!this.isInEditMode() && fontName != null && !"null.ttf".equals(fontName))

            {

                applyStyle();

            }
        }
    }

    private void applyStyle() {
        // Callers pass a non-null font name ending in .ttf; the guard in the XML constructor and
        // the suffix in the font-name constructor provide it.
        Typeface face = TypefaceCacheSpan.typefaceCache.get(fontName);

        if (face == null) {
            face = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                    String.format("fonts/%s", fontName));

            TypefaceCacheSpan.typefaceCache.put(fontName, face);
        }

        setTypeface(face);
        // Size and colours apply only if a style supplied them. With the font-name constructor,
        // fontSize is 0 and both colours are null, so only the font changes.
        if (fontSize > 0) {
            this.setTextSize(fontSize);

        }
        if (textColor != null) {
            this.setTextColor(Color.parseColor(textColor));
        }
        if (textHintColor != null) {
            this.setHintTextColor(Color.parseColor(textHintColor));
        }

        this.setPaintFlags(this.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
    @Override
    public void setEnabled(boolean enabled)

    {
        // Disabling always shows the general style's disabled colour. Enabling restores textColor
        // only when a style set one; otherwise the current colour stays.
        super.setEnabled(enabled);
        if (enabled) {
            if (textColor != null) {
                this.setTextColor(Color.parseColor(textColor));
            }
        } else {
            this.setTextColor(Color.parseColor(StyleConfig.getDisabledColor("generalStyle")));
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }



    /**
     * Used from code. The name is given without its extension, so "Body" loads fonts/Body.ttf.
     */
    public SylarixEditText(Context context, String fontName) {
        super(context);
        this.context = context;
        this.fontName = fontName + ".ttf";
        if (!this.isInEditMode()) {
            applyStyle();
        }
    }
}
