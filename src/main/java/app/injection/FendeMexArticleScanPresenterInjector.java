/*
 * Writes the given presenter straight into the ScanFragment's presenter field, overwriting any
 * earlier value.
 */
package app.injection;

import app.presenter.FendeMexArticleScanView;

public final class FendeMexArticleScanPresenterInjector {
  public static void inject(ScanFragment target, FendeMexArticleScanView presenter) {
    target.presenter = presenter;
  }
}
