/*
 * Supplies two row factories for DisplayItem lists in the generic adapter, and both treat every
 * item as enabled. The text factory creates an ItemView and sets its title and tinted icon. The
 * icon factory creates a ListItemView and resets it to full width and wrapped height on each bind.
 * It then leaves the binding to DisplayItemBinder, together with the given button listener.
 */
package app.sylarix.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.style.ItemView;
import app.style.ListItemView;

import com.torlera.core.models.views.DisplayItem;

public class DisplayItemFactories {
    public static GenericListAdapter.SimpleViewFactory<DisplayItem> textItemFactory() {
        return new GenericListAdapter.SimpleViewFactory<DisplayItem>() {
            @Override
            public View createView(Context context) {
                return ItemView.create(context);
            }

            @Override
            public View bindView(DisplayItem item, View reuse) {
                ((ItemView) reuse).setTitle(item.getTitle())
                    .setIcon(item.getIconDrawable(), item.getIconDrawableColor());
                // The reused view must be an ItemView from createView, because of the cast above;
                // the same view is returned.
                return reuse;
            }

            @Override
            public boolean isItemEnabled(DisplayItem item) {
                return true;
            }
        };
    }

    public static GenericListAdapter.SimpleViewFactory<DisplayItem> iconItemFactory(ListItemView.ButtonListener buttonListener) {
        return new GenericListAdapter.SimpleViewFactory<DisplayItem>() {
            @Override
            public View createView(Context context) {
                return ListItemView.create(context);
            }

            @Override
            public View bindView(DisplayItem item, View reuse) {
                // Full-width params are set on every bind, replacing any that the parent or an
                // earlier bind gave the reused view.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                reuse.setLayoutParams(layoutParams);
                // The adapter uses the view returned by the binder.
                return DisplayItemBinder.bindDisplayItem((ListItemView) reuse, item, buttonListener);
            }

            @Override
            public boolean isItemEnabled(DisplayItem item) {
                return true;
            }
        };
    }
}
