/*
 * Row that shows a display item's title and subtitle; it is inflated in the constructor and filled
 * by bind, which returns the view for chaining.
 */
package branch;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torlera.core.models.views.DisplayItem;

import ui.binding.DisplayItemBinding;

/**
 * Display item.
 */
public class DisplayItemView extends LinearLayout {
    private DisplayItemBinding binding;

    public static DisplayItemView create(Context context) {
        return new DisplayItemView(context);
    }

    public DisplayItemView(Context context) {
        super(context);
        binding = DisplayItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public DisplayItemView bind(DisplayItem item) {
        binding.titleView.setText(item.getTitle());
        binding.subtitleView.setText(item.getSubtitle());
        return this;
    }
}
