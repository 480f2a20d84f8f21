/*
 * Declares recommendation screen calls for the list, hints, errors, detail, add-to-cart and
 * refresh, plus TitleView's methods.
 */
package app.ui;

import com.torlera.core.models.views.Recommendation;

import java.util.List;

public interface RecommendationView extends TitleView {
    void showRecommendations(List<Recommendation> list);

    void showRecommendationHint(String title, String text);

    void showRecommendationError(String title, String text);

    void clearRecommendations();

    void showRecommendationDetail(String title, String text, String code);

    /**
     * Four Strings in a row, so argument order is unchecked.
     */
    void addRecommendationToCart(String articleNumber, String note, String longText, String unit);

    void openRecommendationList();

    void refreshRecommendations();
}
