/*
 * Assigns a given presenter straight to a BranchMapFragment's field.
 */
package app.branchmap;

import app.presenter.BranchMapScreenView;

public final class BranchMapInjector {
  public static void injectPresenter(BranchMapFragment target, BranchMapScreenView p) {
    target.presenter = p;
  }
}
