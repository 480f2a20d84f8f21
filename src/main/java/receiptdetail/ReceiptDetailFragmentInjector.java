/*
 * Writes the given presenter straight into the fragment's package-private presenter field.
 */
package receiptdetail;

import app.presenter.ReceiptDetailScreenView;

public final class ReceiptDetailFragmentInjector {
  public static void injectPresenter(final ReceiptDetailFragment target, ReceiptDetailScreenView presenter) {
    target.presenter = presenter;
  }
}
