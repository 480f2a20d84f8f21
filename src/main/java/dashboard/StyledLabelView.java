/*
 * Wraps one inflated text view and passes a style name and text to it through chained setters that
 * return this instance.
 */
package dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.binding.TextboxItemBinding;

public class StyledLabelView extends RelativeLayout {
    private TextboxItemBinding binding;

    public StyledLabelView(Context context) {
        super(context);
        binding = TextboxItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static StyledLabelView create(Context context) {
        return new StyledLabelView(context);
    }

    /**
     * The style string is forwarded unchanged; the inner text view decides how to apply it.
     */
    public StyledLabelView setStyle(String style) {
        binding.textboxText.setStyle(style);
        return this;
    }

    public StyledLabelView setText(String text) {
        binding.textboxText.setText(text);
        return this;
    }
}
