/*
 * Lets code outside the fragment set its package-private presenter field directly.
 */
package order.templates;

import app.presenter.OrderTemplatesView;

public final class GarneToPresenterInjector {
  public static void injectPresenter(GarneToFragment fragment, OrderTemplatesView presenter) {
    fragment.presenter = presenter;
  }
}
