/*
 * Sets the target ImageDescriptionFragment's presenter field directly to the given
 * FendeMexManualProductView.
 */
package app.injection;

import app.presenter.FendeMexManualProductView;

public final class FormPresenterInjector {
  public static void inject(ImageDescriptionFragment target,
      FendeMexManualProductView presenter) {
    target.presenter = presenter;
  }
}
