/*
 * Applies a named JSON text style, or a plain font name, to a Material switch inflated from XML.
 * The constructor reads the res-auto style attribute and copies fontFamily, fontSize and
 * textColor, plus the optional textTransform and backgroundColor, from StyleConfig.styleJson into
 * fields. Without a style it reads font_name, first in res-auto and then in the library namespace.
 * applyStyle then turns these fields into a cached typeface, a text size, colours and caps.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.style.StyleConfig;

import app.feedback.TypefaceCacheSpan;

import org.json.JSONException;
import org.json.JSONObject;

public class SylarixSwitch extends com.google.android.material.switchmaterial.SwitchMaterial {

    Context context;
    String styleName;
    String fontFileName;
    int fontSize;
    String textColor;
    String textTransform;
    String backgroundColor;


    public SylarixSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        int count = attrs.getAttributeCount();
        for (int x = 0; x < count; x++) {
            if (attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style") != null) {
                styleName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style");
                if (!isInEditMode()) {
                    try {
                        // A missing required key throws a JSONException, which is only printed.
                        // Fields set before the failure keep their values, so a style with
                        // fontFamily but no fontSize still loads its font, and its size stays 0,
                        // which applyStyle ignores.
                        JSONObject style = StyleConfig.styleJson.getJSONObject(styleName);
                        fontFileName = style.getString("fontFamily") + ".ttf";
                        fontSize = style.getInt("fontSize");
                        textColor = style.getString("textColor");
                        if(style.has("textTransform"))
                            textTransform = style.getString("textTransform");
                        if(style.has("backgroundColor"))
                            backgroundColor = style.getString("backgroundColor");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // An absent attribute yields null, and string concatenation turns it into
                // "null.ttf", the marker tested below.
                fontFileName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
                fontFileName = fontFileName + ".ttf";
            }

            // fall back to the library namespace when no font name was found
            if ("null.ttf".equals(fontFileName)) {
                fontFileName = attrs.getAttributeValue("http://schemas.android.com/apk/lib/com.welsaza.android.sylarix.common", "font_name");
                fontFileName = fontFileName + ".ttf";
            }
            // In edit mode, or when neither namespace gives a font name, nothing is applied and
            // the switch keeps its default look.
            if (!isInEditMode() && fontFileName != null && !"null.ttf".equals(fontFileName)) {
                applyStyle();
            }
        }
    }

    private void applyStyle() {
        // Typefaces are shared through a cache keyed by file name, so later controls reuse a font
        // already loaded from the fonts asset folder.
        Typeface typeface = TypefaceCacheSpan.typefaceCache.get(fontFileName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(),String.format("fonts/%s", fontFileName));
            TypefaceCacheSpan.typefaceCache.put(fontFileName, typeface);
        }
        setTypeface(typeface);
        // A fontSize of 0 means no size was set; a positive value is read as scaled pixels by
        // setTextSize(float).
        if(fontSize > 0)
            setTextSize(fontSize);
        if(textColor != null)
            setTextColor(Color.parseColor(textColor));
        if(textTransform != null)
           if("uppercase".equals(textTransform)) {
               setAllCaps(true);
           }
        if(backgroundColor != null)
            setBackgroundColor(Color.parseColor(backgroundColor));
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }



    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }


}
