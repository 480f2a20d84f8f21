package recommendation;

import app.presenter.QuantityView;

public final class RecommendationFragmentInjector {
  /**
   * Must run before onCreateView and onStart, which both call the presenter.
   */
  public static void injectPresenter(RecommendationFragment fragment, QuantityView presenter) {
    fragment.presenter = presenter;
  }

}
