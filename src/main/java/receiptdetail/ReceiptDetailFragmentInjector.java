package receiptdetail;

import app.presenter.ProductInfoView;

public final class ReceiptDetailFragmentInjector {
  /**
   * Must run before any fragment method that calls the presenter.
   */
  public static void injectPresenter(final ReceiptDetailFragment target, ProductInfoView presenter) {
    target.presenter = presenter;
  }
}
