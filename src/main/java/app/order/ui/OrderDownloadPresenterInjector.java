/*
 * Writes the given presenter straight into OrderDownloadFragment's package-visible presenter
 * field.
 */
package app.order.ui;

import app.presenter.OrderDetailInvoicesView;

public final class OrderDownloadPresenterInjector {
  public static void injectPresenter(OrderDownloadFragment fragment, OrderDetailInvoicesView presenter) {
    fragment.presenter = presenter;
  }
}
