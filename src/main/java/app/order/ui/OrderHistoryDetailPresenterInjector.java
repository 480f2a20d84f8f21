/*
 * Writes the given presenter straight into OrderHistoryDetailFragment's package-visible presenter
 * field.
 */
package app.order.ui;

import app.presenter.OrderHistoryDetailPresenter;

public final class OrderHistoryDetailPresenterInjector {
  public static void injectPresenter(OrderHistoryDetailFragment fragment,
      OrderHistoryDetailPresenter presenter) {
    fragment.presenter = presenter;
  }
}
