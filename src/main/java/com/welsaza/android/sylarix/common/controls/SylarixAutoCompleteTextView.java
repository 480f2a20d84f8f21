/*
 * AutoCompleteTextView that applies the font named by the app attribute font_name. It loads the
 * asset fonts/<name>.ttf and stores it in a typeface cache shared with the other controls, so
 * later lookups of the same file reuse the cached typeface.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import app.feedback.TypefaceCacheSpan;

public class SylarixAutoCompleteTextView extends AutoCompleteTextView {
    String fontFile;
    String className = getClass().getName();
    Context context;

    public SylarixAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Once font_name is present, the lookup and applyFont repeat for every attribute; after
        // the first pass the typeface comes from the cache.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            fontFile = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
            if (fontFile == null) {
                continue;
            }
            fontFile = fontFile + ".ttf";
            if (!isInEditMode()) {
                applyFont();
            }
        }
    }

    private void applyFont() {
        Typeface typeface = TypefaceCacheSpan.typefaceCache.get(fontFile);
        if (typeface == null) {
            String fontPath = String.format("fonts/%s", fontFile);
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), fontPath);
            TypefaceCacheSpan.typefaceCache.put(fontFile, typeface);
        }
        setTypeface(typeface);
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }

}
