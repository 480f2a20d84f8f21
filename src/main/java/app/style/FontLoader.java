/*
 * Loads typefaces from the app's assets under fonts/ and keeps them in
 * TypefaceCacheSpan.typefaceCache, keyed by file name, so a file is read only once while its entry
 * stays cached. loadTypeface and getTypeface both delegate to load.
 */
package app.style;

import android.content.Context;
import android.graphics.Typeface;

import app.feedback.TypefaceCacheSpan;

/**
 * Loads a font file from assets/fonts, e.g. "SylarixBook.ttf", once per name; later calls get the
 * cached typeface.
 */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface load(Context context, String fontFileName) {
        Typeface typeface = TypefaceCacheSpan.typefaceCache.get(fontFileName);
        if (typeface == null) {
            // If the asset cannot be read, createFromAsset throws here and nothing is cached for
            // that name.
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + fontFileName);
            TypefaceCacheSpan.typefaceCache.put(fontFileName, typeface);
        }
        return typeface;
    }

    public static Typeface loadTypeface(Context context, String fontFileName) {
        return load(context, fontFileName);
    }

    public static Typeface getTypeface(Context context, String fontFileName) {
        return load(context, fontFileName);
    }
}
