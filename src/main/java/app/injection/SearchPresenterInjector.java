package app.injection;

import app.presenter.CartView;

public final class SearchPresenterInjector {
  /**
   * Replaces any earlier presenter; the field must be visible from this package.
   */
  public static void inject(FendeMexCartFragment target, CartView presenter) {
    target.presenter = presenter;
  }
}
