/*
 * Declares the screen contract for listing accessories and reporting back each recommendation the
 * user adds or removes, through a listener passed in with the list.
 */
package app.ui;

import com.torlera.core.models.views.AccessoryDisplayItem;
import com.torlera.core.models.views.Recommendation;

import java.util.List;

public interface AccessoryRecommendationView {
    void showAccessories(List<AccessoryDisplayItem> accessories, RecommendationListener listener);
    void showAccessoryNote(String productName, String accessoryName);

    interface RecommendationListener {
        void onRecommendationAdded(Recommendation recommendation);
        void onRecommendationRemoved(Recommendation recommendation);
    }
}
