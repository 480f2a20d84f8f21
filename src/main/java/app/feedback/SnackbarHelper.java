package app.feedback;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

import app.style.FontLoader;
import app.style.StyleConfig;

/**
 * Helper to display a Snackbar. It is a typical mobile popup, that comes
 * from the bottom of the screen. If an anchor view is set, the Snackbar
 * is placed above it.
 */
public class SnackbarHelper {
    /**
     * @param rootView of the screen
     * @param textId text of the snackbar
     * @param duration of the snackbar (from Snackbar.LENGTH_SHORT etc)
     */
    public static void showSnackbar(View rootView, String textId, int duration) {
        showSnackbarWithAction(rootView, textId, duration, null, null, null);
    }

    /**
     * @param rootView of the screen
     * @param textId text of the snackbar
     * @param duration of the snackbar (from Snackbar.LENGTH_SHORT etc)
     * @param anchor view of the snackbar e.g. a floating action button o bottom navigation bar
     */
    public static void showSnackbarAnchored(View rootView, String textId, int duration, View anchor) {
        showSnackbarWithAction(rootView, textId, duration, anchor, null, null);
    }

    /**
     * create a snackbar and display it.
     * If actionLabel is set, a button with the given label is displayed in the snackbar.
     * If an anchor View is set, the Snackbar is created right over the anchor and
     * not at the bottom of the screen.
     *
     * @param rootView from the screen to find a viewgroup
     * @param message of the snackbar
     * @param duration (see Snackbar doc)
     * @param anchor optional view, so, the Snackbar positions itself above this view
     * @param actionLabel the text of the action-button, if not null
     * @param onClickListener the action, if the button is clicked
     */
    public static void showSnackbarWithAction(View rootView, String message, int duration, View anchor, String actionLabel, View.OnClickListener onClickListener) {
        // Snackbar.make looks up a parent from rootView, so any view attached to the screen can be
        // passed.
        Snackbar text = Snackbar.make(rootView, message, duration);
        // you need to retrieve the TextView inside the Snackbar to adjust something
        TextView tv1 = text.getView().findViewById(R.id.snackbar_text);
        // The font comes from the "defaultText" style entry, so the snackbar uses the app's body
        // text font.
        String lFontFileName = StyleConfig.getFontFileName("defaultText");
        tv1.setTypeface(FontLoader.getTypeface(rootView.getContext(), lFontFileName));
        // Messages longer than three lines are cut off.
        tv1.setMaxLines(3);
        // Without a label no action button is shown, and onClickListener is not used.
        if (actionLabel != null) {
            text.setAction(actionLabel, onClickListener);
        }
        // With an anchor the snackbar sits above that view, for example a bottom navigation bar,
        // instead of covering it.
        if (anchor != null) {
            text.setAnchorView(anchor);
        }
        text.show();
    }

}
