/*
 * Assigns the given presenter directly to GarneToFragment's package-visible presenter field.
 */
package app.screens;

import app.presenter.CompanyListView;

public final class GarneToPresenterInjector {
  public static void setPresenter(GarneToFragment target, CompanyListView presenter) {
    target.presenter = presenter;
  }
}
