package app.branchmap;

import app.presenter.AccountView;

public final class BranchMapInjector {
  /**
   * Sets the field directly. This must run before onStart, which uses presenter.
   */
  public static void injectPresenter(BranchMapFragment target, AccountView p) {
    target.presenter = p;
  }
}
