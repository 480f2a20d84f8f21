/*
 * Inflates a simple row layout into this LinearLayout and offers chained setters for its title
 * text and checkbox visibility.
 */
package app.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import databinding.ItemRowBinding;

public class SimpleRowView extends LinearLayout {
    private ItemRowBinding binding;

    public static SimpleRowView create(Context context) {
        return new SimpleRowView(context);
    }

    public SimpleRowView(Context context) {
        super(context);
        // The inflated layout becomes a child of this view; nothing is hidden at start and the
        // title is set without formatting.
        this.binding = ItemRowBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public SimpleRowView setTitle(String title) {
        this.binding.titleText.setText(title);
        return this;
    }

    public SimpleRowView setCheckboxVisible(boolean value) {
        this.binding.checkbox.setVisibility(value? View.VISIBLE : View.GONE);
        return this;
    }
}
