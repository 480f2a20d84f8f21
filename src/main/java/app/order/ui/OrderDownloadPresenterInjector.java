package app.order.ui;

import app.presenter.SearchView;

public final class OrderDownloadPresenterInjector {
  /**
   * Assigns the presenter field directly, so this class must stay in the fragment's package.
   */
  public static void injectPresenter(OrderDownloadFragment fragment, SearchView presenter) {
    fragment.presenter = presenter;
  }
}
