/*
 * A card showing one recommendation: an image loaded by Glide with a spinner placeholder, a tinted
 * action icon, a formatted title and a designation. setListener sends card taps and icon taps to
 * two separate callbacks.
 */
package app.ui.cards;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.torlera.core.models.views.Recommendation;

import app.style.StyleConfig;
import app.style.TextFormatter;

import app.feedback.LoadingSpinner;

import icons.IconBuilder;

import values.IntegerResIds;

import bindings.RecommendationCardBinding;

public class RecommendationCardView extends CardView {

    private RecommendationCardBinding binding;

    public static RecommendationCardView create(Context context) {
        return new RecommendationCardView(context);
    }

    public RecommendationCardView(Context context) {
        super(context);

        binding = RecommendationCardBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(Recommendation recommendation) {

        // Glide loads the image asynchronously, and the spinner stays in the image view until the
        // load completes.
        Glide.with(getContext())
                .load(recommendation.getImageUrl())
                .placeholder(new LoadingSpinner(getContext()))
                .into(binding.productImage);

        // action icon
        binding.actionIcon.setImageDrawable(new IconBuilder(getContext(), "wbi-ecommerce-shopcart-download")
                .setTintColor(Color.parseColor(StyleConfig.getIconColor()))
                .setSize(getResources().getInteger(IntegerResIds.iconSize)));

        // texts: title, designation
        Spanned titleSpan;
        // With the empty default, a null name clears any title left from an earlier bind instead
        // of keeping it.
        titleSpan = new SpannableString("");
        if (recommendation.getName() != null) {
            titleSpan = TextFormatter.format(recommendation.getName());
        }
        binding.titleText.setText(titleSpan);
        // The designation is set unformatted, unlike the title.
        binding.designationText.setText(recommendation.getDesignation());
    }

    public void setListener(CardListener l) {
        // The icon has its own click listener, so a tap on the icon calls onActionClick and not
        // onItemClick.
        setOnClickListener(v -> { l.onItemClick(); });
        binding.actionIcon.setOnClickListener(v -> { l.onActionClick(); });
    }

    public interface CardListener {
        void onItemClick();
        void onActionClick();
    }
}
