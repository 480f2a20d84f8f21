package order.templates;

import presenters.OrderTemplatesOverviewPresenter;

public final class OrderTemplatesOverviewPresenterInjector {
  /**
   * Writes the package-private presenter field. Must run before the fragment creates its view,
   * where initViews calls loadTemplates.
   */
  public static void injectPresenter(OrderTemplatesOverviewFragment fragment,
                                     OrderTemplatesOverviewPresenter presenter) {
    fragment.presenter = presenter;
  }
}
