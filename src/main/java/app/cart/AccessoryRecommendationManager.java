/*
 * Keeps the accessory items derived from the most recently loaded product and later offers them to
 * the user. updateAccessories runs as a pass-through step inside a product load: it replaces the
 * stored list with the mapper's output and returns the product unchanged. addAccessoriesToCart
 * later shows that stored list. Each add is passed to the caller's callback, and each removal
 * shows a note on the view.
 */
package app.cart;

import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.views.AccessoryDisplayItem;
import com.torlera.core.models.views.Recommendation;

import app.mapping.AccessoryMapper;
import app.remote.ShoppingCartService;
import app.ui.AccessoryRecommendationView;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * The type Accessory recommendation manager.
 *
 */
public class AccessoryRecommendationManager {

    private final AccessoryMapper recommender;
    private final AccessoryRecommendationView repository;
    private final ShoppingCartService tracker;

    /**
     * Shared between the two public methods: written by a product load and read when accessories
     * are shown after a cart update.
     */
    private List<AccessoryDisplayItem> accessories = new ArrayList<AccessoryDisplayItem>();

    @Inject
    public AccessoryRecommendationManager(
            AccessoryRecommendationView repository,
            AccessoryMapper recommender,
            ShoppingCartService tracker
    ) {
        this.repository = repository;
        this.recommender = recommender;
        this.tracker = tracker;
    }

    public interface AccessoryCallback {
        void onAddToCart(String productId, String identifier);
    }

    public GetSingleProductDataResponse updateAccessories(GetSingleProductDataResponse product) {
        this.accessories.clear();
        accessories = recommender.apply(product);

        return product;
    }

    public void addAccessoriesToCart(AccessoryCallback callback) {
        // With an empty list nothing is dismissed or shown, and the callback is never invoked.
        if (accessories.size() > 0) {
            tracker.dismiss();
            repository.showAccessories(accessories, new AccessoryRecommendationView.RecommendationListener() {
                @Override
                public void onRecommendationAdded(Recommendation recommendation) {
                    // The caller receives the recommendation id plus the fixed code "CS006B" as
                    // its identifier.
                    callback.onAddToCart(recommendation.getId(), "CS006B");
                }

                @Override
                public void onRecommendationRemoved(Recommendation recommendation) {
                    repository.showAccessoryNote(recommendation.getId(), "CS006B");
                }
            });
        }
    }
}
