/*
 * Gives text spans that change typeface one shared static LRU cache of typefaces keyed by string;
 * it holds 12 entries before evicting the least recently used.
 */
package app.feedback;

import android.graphics.Typeface;
import android.text.style.MetricAffectingSpan;

import androidx.collection.LruCache;

public abstract class TypefaceCacheSpan extends MetricAffectingSpan {
    /** Cache for previously loaded typefaces. */
    public static LruCache<String, Typeface> typefaceCache = new LruCache<String, Typeface>(12);

}
