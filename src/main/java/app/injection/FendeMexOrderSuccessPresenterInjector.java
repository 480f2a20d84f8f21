/*
 * Writes the given presenter straight into the FendeMexOrderSuccessFragment's presenter field,
 * overwriting any earlier value.
 */
package app.injection;

import app.presenter.FendeMexOrderSuccessView;

public final class FendeMexOrderSuccessPresenterInjector {
  public static void inject(FendeMexOrderSuccessFragment target,
      FendeMexOrderSuccessView presenter) {
    target.presenter = presenter;
  }
}
