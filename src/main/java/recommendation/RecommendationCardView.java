/*
 * Card view that inflates its own layout into itself when it is constructed. Its setters return
 * the view itself, so a caller can set the name, image and overlay of one card in a single chain.
 */
package recommendation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.UserRecommendationCardBinding;

import com.bumptech.glide.Glide;

import app.feedback.LoadingSpinner;
import app.style.TextFormatter;

public class RecommendationCardView extends LinearLayout {

    private UserRecommendationCardBinding binding;

    public static RecommendationCardView create(Context context) {
        return new RecommendationCardView(context);
    }

    public RecommendationCardView(Context context) {
        super(context);
        binding = UserRecommendationCardBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Glide loads the URL asynchronously into the card image and shows a new loading spinner until
     * the image arrives.
     */
    public RecommendationCardView loadImage(String url) {
        Glide.with(getContext()).load(url).placeholder(new LoadingSpinner(getContext())).into(binding.imageView);
        return this;
    }

    /**
     * Makes the overlay layer visible. Alpha sets the opacity of the whole layer, and content is
     * the icon drawn on top of it.
     */
    public RecommendationCardView setOverlay(int color, float alpha, Drawable content) {
        binding.overlayRoot.setVisibility(View.VISIBLE);
        binding.overlayRoot.setBackgroundColor(color);
        binding.overlayRoot.setAlpha(alpha);
        binding.overlayImage.setImageDrawable(content);
        return this;
    }

    /**
     * Makes the title visible before setting the formatted name.
     */
    public RecommendationCardView setName(String name) {
        binding.title.setVisibility(View.VISIBLE);
        binding.title.setText(TextFormatter.format(name));
        return this;
    }

    public ImageView getImageView() {
        return binding.imageView;
    }

}
