package app.style;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Row with no content of its own, for list rows that need no binding.
 */
public class PlainRowView extends LinearLayout {

    public static PlainRowView create(Context context) {
        return new PlainRowView(context);
    }

    public PlainRowView(Context context) {
        super(context);
    }
}
