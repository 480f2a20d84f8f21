/*
 * Writes the given presenter straight into the MessageDialogFragment's presenter field,
 * overwriting any earlier value.
 */
package app.injection;

import app.presenter.FendeMexCheckoutGuideView;

public final class FendeMexCheckoutGuidePresenterInjector {
  public static void inject(MessageDialogFragment target, FendeMexCheckoutGuideView presenter) {
    target.presenter = presenter;
  }
}
