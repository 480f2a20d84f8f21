package app.injection;

import app.presenter.FendeMexView3;

public final class PresenterInjector {
  /**
   * Replaces any earlier presenter; the field must be visible from this package.
   */
  public static void inject(FendeMexCheckoutFragment target,
      FendeMexView3 presenter) {
    target.presenter = presenter;
  }
}
