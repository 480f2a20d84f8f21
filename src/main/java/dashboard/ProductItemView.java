/*
 * Displays one product card with an image, a name and a price. Each part has a chained setter that
 * hides that part when its value is missing. Only the name goes through TextFormatter; price and
 * unit are shown as given.
 */
package dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import app.binding.PositionItemViewBinding;

import app.feedback.LoadingSpinner;

import app.style.TextFormatter;

public class ProductItemView extends LinearLayout {
    private final PositionItemViewBinding binding;

    public ProductItemView(Context context) {
        super(context);

        binding = PositionItemViewBinding
                .inflate(LayoutInflater.from(context), this, true);
    }

    public static ProductItemView create(Context context) {
        return new ProductItemView(context);
    }

    /**
     * Null hides the view with GONE, while an empty string still shows it. The format flag decides
     * whether the text passes through TextFormatter first.
     */
    private void setTextOrHide(String text, TextView textView, boolean format) {
        if (text == null) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(format ? TextFormatter.format(text) : text);
        }
    }

    public ProductItemView setPrice(String price, String priceUnit) {

        // The whole price container disappears only when both values are null. If only one is
        // present, say price "9.99" with a null unit, the container shows and only the unit view
        // is hidden.
        if (price == null && priceUnit == null) {
            binding.priceContainer.setVisibility(GONE);
        } else {
            binding.priceContainer.setVisibility(VISIBLE);
            setTextOrHide(price, binding.price, false);
            setTextOrHide(priceUnit, binding.priceUnit, false);
        }
        return this;
    }

    public ProductItemView setImage(@Nullable String imageUrl) {
        // INVISIBLE rather than GONE keeps the image's space in the layout when there is no URL.
        binding.productImage.setVisibility(imageUrl == null ? INVISIBLE : VISIBLE);
        if (imageUrl != null) {
            Glide.with(getContext()).load(imageUrl)
                    .placeholder(new LoadingSpinner(getContext()))
                    .into(binding.productImage);
        }
        return this;
    }

    public ProductItemView setDescription(@Nullable String description) {
        setTextOrHide(description, binding.productName, true);
        return this;
    }
}
