package app.injection;

import app.presenter.FendeMexSummaryScreenView;

/**
 * Sets the target FendeMexSummaryFragment's presenter field directly to the given
 * FendeMexSummaryScreenView.
 */
public final class SummaryPresenterInjector {
  public static void inject(FendeMexSummaryFragment target, FendeMexSummaryScreenView presenter) {
    target.presenter = presenter;
  }
}
