/*
 * Renders an optional title above a horizontal strip of product cards, one ProductItemView per
 * position, and reports taps through PositionClickListener. Each call to setPositions rebuilds the
 * strip, so only the latest list is shown.
 */
package dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.binding.HorizontalScrollViewContainerBinding;

import com.torlera.core.models.views.DashboardDisplayItem;

import java.util.List;

public class PositionListView extends LinearLayout {
    private final HorizontalScrollViewContainerBinding binding;

    public PositionListView(Context context) {
        super(context);
        binding = HorizontalScrollViewContainerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static PositionListView create(Context context) {
        return new PositionListView(context);
    }

    private static void onPositionItemClick(PositionClickListener positionClickListener, DashboardDisplayItem.Position position, View view) {
        positionClickListener.onPositionClick(position);
    }

    public void setPositions(@Nullable String title, List<DashboardDisplayItem.Position> articles, PositionClickListener positionClickListener) {
        // Clearing first stops repeated calls from appending copies of the earlier cards.
        binding.articlesContainer.removeAllViews();

        // A null title leaves the existing title text and visibility as they are, so a title set
        // by an earlier call stays visible.
        if (title != null) {
            binding.titleView.setText(title);
            binding.titleView.setVisibility(VISIBLE);
        }
        for (DashboardDisplayItem.Position article : articles) {
            ProductItemView productItemView = ProductItemView
                    .create(this.getContext())
                    .setImage(article.getImageUrl())
                    .setDescription(article.getProductName())
                    .setPrice(article.getPrice(), article.getPriceUnit());

            // The lambda captures this iteration's article, so each card reports its own position
            // rather than the last one.
            productItemView.setOnClickListener((view) -> {
                 onPositionItemClick(positionClickListener, article, view);
            });

            binding.articlesContainer.addView(productItemView);
        }
    }

    /**
     * Receives the position whose card was tapped.
     */
    public interface PositionClickListener {
        void onPositionClick(DashboardDisplayItem.Position position);
    }
}
