/*
 * Needs a focused view, because hideSoftInputFromWindow takes that view's window token.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of the activity behind the given context.
 */
public class KeyboardHelper {

    public static void hide(Context context) {
        // A context that is not an Activity gives no focus, so the hide call below is skipped.
        final View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        final var manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
