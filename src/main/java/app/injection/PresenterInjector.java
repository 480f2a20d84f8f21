/*
 * Sets the target FendeMexCheckoutFragment's presenter field directly to the given
 * FendeMexCheckoutFormView.
 */
package app.injection;

import app.presenter.FendeMexCheckoutFormView;

public final class PresenterInjector {
  public static void inject(FendeMexCheckoutFragment target,
      FendeMexCheckoutFormView presenter) {
    target.presenter = presenter;
  }
}
