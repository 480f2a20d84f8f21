/*
 * Static front for Iconics. init sets Iconics up with a context, and setConfig registers a font
 * and remembers it for BrandIconFont.IconName.getTypeface. Builder applies icon styling to a
 * TextView.
 */
package icons;

import android.content.Context;
import android.text.Editable;
import android.widget.TextView;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;

/**
 * Registers the icon font and styles "{wbi-...}" icons in text, handing on to Iconics.
 */
public final class IconFontManager {
    /**
     * The font last passed to setConfig; null until then.
     */
    private static ITypeface config;

    private IconFontManager() {
    }

    public static void init(Context context) {
        Iconics.init(context);
    }

    public static void setConfig(ITypeface font) {
        config = font;
        Iconics.registerFont(font);
    }

    static ITypeface getConfig() {
        return config;
    }

    public static Collection<ITypeface> getIconSources(Context context) {
        return Iconics.getRegisteredFonts(context);
    }

    public static void applyTextStyle(Context context, Editable editable) {
        Iconics.styleEditable(context, editable);
    }

    public static class Builder {
        private final Iconics.IconicsBuilder builder = new Iconics.IconicsBuilder();
        private TextView view;

        public Builder withContext(Context context) {
            builder.ctx(context);
            return this;
        }

        public Builder onView(TextView view) {
            this.view = view;
            return this;
        }

        /**
         * Uses whatever context and view were set, so call withContext and onView before build.
         */
        public void build() {
            builder.on(view).build();
        }
    }
}
