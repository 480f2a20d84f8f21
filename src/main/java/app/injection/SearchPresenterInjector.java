/*
 * Sets the target FendeMexCartFragment's presenter field directly to the given
 * FendeMexCartScreenView.
 */
package app.injection;

import app.presenter.FendeMexCartScreenView;

public final class SearchPresenterInjector {
  public static void inject(FendeMexCartFragment target, FendeMexCartScreenView presenter) {
    target.presenter = presenter;
  }
}
