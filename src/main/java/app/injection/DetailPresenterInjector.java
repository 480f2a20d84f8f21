package app.injection;

import app.presenter.FendeMexView2;

public final class DetailPresenterInjector {
  /**
   * Replaces any earlier presenter; the field must be visible from this package.
   */
  public static void inject(ScanFragment target, FendeMexView2 presenter) {
    target.presenter = presenter;
  }
}
