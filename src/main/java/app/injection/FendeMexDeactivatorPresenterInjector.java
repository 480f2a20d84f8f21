/*
 * Writes the given presenter straight into the FendeMexDeactivatorFragment's presenter field,
 * overwriting any earlier value.
 */
package app.injection;

import app.presenter.FendeMexDeactivatorView;

public final class FendeMexDeactivatorPresenterInjector {
  public static void inject(FendeMexDeactivatorFragment target, FendeMexDeactivatorView presenter) {
    target.presenter = presenter;
  }
}
