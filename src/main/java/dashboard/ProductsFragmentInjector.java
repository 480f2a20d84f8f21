package dashboard;

import app.presenter.CostUnitView;

public final class ProductsFragmentInjector {
  /**
   * Must run before lifecycle callbacks, which call presenter without a null check.
   */
  public static void injectPresenter(ProductsFragment fragment, CostUnitView presenter) {
    fragment.presenter = presenter;
  }
}
