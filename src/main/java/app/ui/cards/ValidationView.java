/*
 * Shows one cart validation message in a padded TextView whose colour bind picks from the item's
 * validation type.
 */
package app.ui.cards;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlera.core.models.views.CartDisplayItem.CartValidationItem;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Cart row with a validation message, red for errors and in the warning colour otherwise.
 */
public class ValidationView extends LinearLayout {

    private final TextView messageView;

    public static ValidationView create(Context context) {
        return new ValidationView(context);
    }

    public ValidationView(Context context) {
        super(context);
        messageView = new TextView(context);
        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px at the sides and 16 px at
        // the top and bottom.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding / 2, padding, padding / 2);
        addView(messageView);
    }

    public void bind(CartValidationItem item) {
        messageView.setText(item.getMessage());
        // Only VALIDATION_TYPE_ERROR gives red; every other type value gets the warning colour.
        int color = item.getValidationType() == CartValidationItem.VALIDATION_TYPE_ERROR
                ? R.color.sylarix_red : R.color.warning;
        messageView.setTextColor(getResources().getColor(color));
    }
}
