/*
 * Assigns the presenter straight into the fragment's package-private field, as an alternative to
 * annotation-based field injection.
 */
package dashboard;

import app.presenter.DashboardDetailScreenView;

public final class ProductsFragmentInjector {
  public static void injectPresenter(ProductsFragment fragment, DashboardDetailScreenView presenter) {
    fragment.presenter = presenter;
  }
}
