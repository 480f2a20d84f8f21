/*
 * Base for item views built on LinearLayout; each subclass fills itself from an item through its
 * own bind.
 */
package app.sylarix.ui;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AbstractItemView extends LinearLayout {

    protected AbstractItemView(Context context) {
        super(context);
    }

    abstract public <T> void bind(T item);

}
