package app.style;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Shows the backend's texts, which may carry simple HTML (bold, colour, links), as styled text.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static Spanned format(String text) {
        return fromHtml(text);
    }

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
