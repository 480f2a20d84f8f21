/*
 * Assigns the given presenter directly to the fragment's package-visible presenter field.
 */
package recommendation;

import app.presenter.ProfileRecommendationsView;

public final class RecommendationFragmentInjector {
  public static void injectPresenter(RecommendationFragment fragment, ProfileRecommendationsView presenter) {
    fragment.presenter = presenter;
  }

}
