/*
 * Row for one step of an order's progress: a colored circle with an icon, a title, an optional
 * date and connecting lines. bind chooses the circle, icon and text colors from StyleConfig
 * depending on whether the step has been reached. setLinesHidden hides the line pieces at either
 * end of the sequence.
 */
package order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.ui.binding.OrderStepBinding;

import com.torlera.core.models.views.OrderDetailDisplayItem;

import app.style.DimenUtils;
import app.style.StyleConfig;

import icons.IconBuilder;

/**
 * Order step item.
 */
public class OrderStepView extends LinearLayout {
    private final OrderStepBinding binding;

    public static OrderStepView create(Context context) {
        return new OrderStepView(context);
    }

    public OrderStepView(Context context) {
        super(context);
        binding = OrderStepBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public OrderStepView bind(OrderDetailDisplayItem.Step step) {
        // A reached step uses the available color for its circle, the negative text color for its
        // icon and the default text color for its text. Any other step uses textbox colors for the
        // circle and text, and the default text color for the icon.
        String circleColor = step.isReached() ? StyleConfig.getAvailableColor() : StyleConfig.getBackgroundColor("textbox");
        String iconColor = step.isReached() ? StyleConfig.getTextColor("defaultTextNegative") : StyleConfig.getTextColor("defaultText");
        String textColor = step.isReached() ? StyleConfig.getTextColor("defaultText") : StyleConfig.getTextColor("textbox");

        // Title & subtitle
        binding.subtitle.setText(step.getTitle());
        binding.subtitle.setTextColor(Color.parseColor(textColor));
        // The step's date goes into the title view and is hidden when null; the step title goes
        // into the subtitle view.
        if (step.getDate() != null) {
            binding.title.setText(step.getDate());
            binding.title.setVisibility(VISIBLE);
            binding.title.setTextColor(Color.parseColor(textColor));
        }
        else {
            binding.title.setVisibility(GONE);
        }

        // Circle
        GradientDrawable drawable = new GradientDrawable();
        // An oval GradientDrawable filled with the circle color forms the background behind the
        // icon.
        drawable.setColor(Color.parseColor(circleColor));
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setCornerRadius(DimenUtils.dpToPx(25.0F));
        binding.container.setBackground(drawable);

        // Icon
        binding.icon.setImageDrawable(new IconBuilder(getContext(), "wbi-" + step.getIcon())
                .withColor(Color.parseColor(iconColor)));
        return this;
    }

    /**
     * isFirst hides the footer and isLast hides the divider. Both use INVISIBLE, so the lines keep
     * their space, and both then get the textbox background color.
     */
    public OrderStepView setLinesHidden(boolean isFirst, boolean isLast) {
        if (isFirst) {
            binding.footer.setVisibility(INVISIBLE);
        }
        if (isLast) {
            binding.divider.setVisibility(INVISIBLE);
        }
        int color = Color.parseColor(StyleConfig.getBackgroundColor("textbox"));
        binding.footer.setBackgroundColor(color);
        binding.divider.setBackgroundColor(color);
        return this;
    }
}
