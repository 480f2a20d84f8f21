package app.injection;

import app.presenter.FendeMexDeactivatorView;

public final class ListPresenterInjector {
  /**
   * Replaces any earlier presenter; the field must be visible from this package.
   */
  public static void inject(PlantDetailFragment target, FendeMexDeactivatorView presenter) {
    target.presenter = presenter;
  }
}
