/*
 * Writes the given presenter straight into OrderHistoryFilterFragment's package-visible presenter
 * field.
 */
package app.order.ui;

import app.presenter.OrderHistoryFilterPresenter;

public final class OrderHistoryFilterPresenterInjector {
  public static void injectPresenter(OrderHistoryFilterFragment fragment,
      OrderHistoryFilterPresenter presenter) {
    fragment.presenter = presenter;
  }
}
