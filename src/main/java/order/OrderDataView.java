/*
 * Row for one order metadata entry: a label, a badge with indicator text, an icon and an optional
 * colored indicator. bind fills all of these from the data item and returns the view.
 */
package order;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.ui.binding.OrderDataBinding;

import com.torlera.core.models.views.OrderDetailDisplayItem;

import app.style.StyleConfig;

import icons.IconBuilder;

/**
 * Order metadata item.
 */
public class OrderDataView extends LinearLayout {
    private final OrderDataBinding binding;

    public static OrderDataView create(Context context) {
        return new OrderDataView(context);
    }

    public OrderDataView(Context context) {
        super(context);
        binding = OrderDataBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public OrderDataView bind(OrderDetailDisplayItem.Data data) {
        binding.label.setText(data.getTitle());
        binding.badge.setIndicatorText(data.getSubtitle());
        // The icon name is the data's icon with a fixed prefix, drawn at size 22 in the default
        // text color.
        binding.icon.setImageDrawable(new IconBuilder(getContext())
                .withName("wbi-" + data.getIcon())
                .withSize(22)
                .withColor(Color.parseColor(StyleConfig.getTextColor("defaultText"))));
        // A null indicator color hides the badge's indicator. Any other value must be a string
        // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
        if (data.getColorIndicator() != null) {
            binding.badge.setIndicatorVisibility(VISIBLE);
            binding.badge.setIndicatorColor(Color.parseColor(data.getColorIndicator()));
        }
        else {
            binding.badge.setIndicatorVisibility(GONE);
        }
        return this;
    }
}
