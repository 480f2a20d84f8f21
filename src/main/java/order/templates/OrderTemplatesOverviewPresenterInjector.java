/*
 * Sets the fragment's package-private presenter field from outside; it must be in place before
 * initViews calls presenter.loadTemplates.
 */
package order.templates;

import app.presenter.OrderTemplatesPresenter;

public final class OrderTemplatesOverviewPresenterInjector {
  public static void injectPresenter(OrderTemplatesOverviewFragment fragment,
                                     OrderTemplatesPresenter presenter) {
    fragment.presenter = presenter;
  }
}
