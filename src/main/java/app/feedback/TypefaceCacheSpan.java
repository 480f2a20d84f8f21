package app.feedback;

import android.graphics.Typeface;
import android.text.style.MetricAffectingSpan;

import androidx.collection.e_2;

/**
 * Holds only a shared static cache from string keys to typefaces, constructed with 12.
 */
public class TypefaceCacheSpan extends MetricAffectingSpan {
    /** Cache for previously loaded typefaces. */
    public static e_2<String, Typeface> typefaceCache = new e_2<String, Typeface>(12);

}
