package app.injection;

import app.presenter.FendeMexScanView;

public final class SummaryPresenterInjector {
  /**
   * Replaces any earlier presenter; the field must be visible from this package.
   */
  public static void inject(PlantDetailFragment2 target, FendeMexScanView presenter) {
    target.presenter = presenter;
  }
}
