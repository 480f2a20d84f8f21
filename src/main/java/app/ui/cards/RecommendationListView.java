/*
 * Builds a LinearLayout that fills a container with recommendations in one of two modes.
 * showSimpleItems adds fixed-width ItemViews with one click callback. showCards adds full-size
 * RecommendationCardViews with separate primary and secondary callbacks. Both modes clear the
 * container first, so each call replaces the earlier items instead of appending to them.
 */
package app.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torlera.core.models.views.Recommendation;

import app.style.ItemView;

import java.util.List;

import bindings.RecommendationListBinding;

public class RecommendationListView extends LinearLayout {

    private RecommendationListBinding binding;

    public static RecommendationListView create(Context context) {
        return new RecommendationListView(context);
    }

    public RecommendationListView(Context context) {
        super(context);

        binding = RecommendationListBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void showSimpleItems(List<Recommendation> recommendations,
                                RecommendationClickListener listener) {
        // Clearing first makes repeated calls replace the items instead of adding to them.
        binding.container.removeAllViews();

        ItemView view;
        // 170dp converted to pixels
        int recommendationItemWidth = (int) ((getContext().getResources().getDisplayMetrics().density * 170f) + 0.5f);
        for(Recommendation recommendation : recommendations) {

            view = ItemView.create(getContext());
            view.setName(recommendation.getName())
                .setDesignation(recommendation.getDesignation())
                .setImageUrl(recommendation.getImageUrl());
            // The width converts 170dp to pixels, and the added 0.5 makes the int cast round to
            // the nearest pixel. At density 2.0, 340.0 + 0.5 becomes 340. At density 1.5, 255.0 +
            // 0.5 becomes 255.
            view.setLayoutParams(new ViewGroup.LayoutParams(recommendationItemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each lambda captures its own loop element, so every view reports the recommendation
            // it displays.
            view.setOnClickListener(v -> { listener.onRecommendationClick(recommendation); });
            binding.container.addView(view);
        }
    }

    public void showCards(List<Recommendation> recommendations,
                          CardActionListener listener) {
        // Cards mode zeroes the scroll container's padding. showSimpleItems does not set padding,
        // so the padding stays zero after a showCards call.
        binding.scrollContainer.setPaddingRelative(0, 0, 0, 0);
        binding.container.removeAllViews();

        RecommendationCardView view;
        for(Recommendation recommendation : recommendations) {

            view = RecommendationCardView.create(getContext());
            view.bind(recommendation);
            view.setListener(new RecommendationCardView.CardListener() {
                @Override
                public void onItemClick() {
                    listener.onPrimary(recommendation);
                }

                @Override
                public void onActionClick() {
                    listener.onSecondary(recommendation);
                }
            });
            // Each card gets MATCH_PARENT for both width and height within the container.
            binding.container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This only delegates to the superclass, so measurement is unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface RecommendationClickListener {
        void onRecommendationClick(Recommendation recommendation);
    }

    /**
     * onPrimary fires on a tap on the card body, and onSecondary fires on a tap on its action
     * icon.
     */
    public interface CardActionListener {
        void onPrimary(Recommendation recommendation);
        void onSecondary(Recommendation recommendation);
    }
}
