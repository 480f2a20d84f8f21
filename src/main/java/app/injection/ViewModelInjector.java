package app.injection;

import app.presenter.ReceiptView;

public final class ViewModelInjector {
  /**
   * Replaces any earlier presenter; the field must be visible from this package.
   */
  public static void inject(MessageDialogFragment target, ReceiptView presenter) {
    target.presenter = presenter;
  }
}
