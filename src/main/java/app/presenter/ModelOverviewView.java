/*
 * Declares the model detail actions that ModelOverviewPresenter implements, on top of
 * PresenterLifecycle.
 */
package app.presenter;

import com.torlera.core.models.views.ModelDisplayItem;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.Recommendation;

import java.util.List;

public interface ModelOverviewView extends PresenterLifecycle {
	void showTitle(String title);

	void showModel(ModelDisplayItem model);

	void showImages(List<String> imageUrls, int position, String placeHolderImage);

	void openContactPoint(ProductDetailDisplayItem.ContactPoint contactPoint, String productId);

	/**
	 * ModelOverviewPresenter treats the first argument as a title and the second as a model
	 * number, whatever these parameter names say.
	 */
	void showDialog(String message, String language);

	void showError(String message);

	void showContent();

	void showRecommendation(Recommendation recommendation);
}
