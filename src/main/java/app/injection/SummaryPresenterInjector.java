package app.injection;

import app.presenter.FendeMexScanView;

public final class SummaryPresenterInjector {
  /**
   * Replaces any earlier presenter; the field must be visible from this package.
   */
  public static void inject(FendeMexSummaryFragment target, FendeMexScanView presenter) {
    target.presenter = presenter;
  }
}
