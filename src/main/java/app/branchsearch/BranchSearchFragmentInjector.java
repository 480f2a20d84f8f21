/*
 * Assigns the presenter, which setUpViews needs before calling presenter.init.
 */
package app.branchsearch;

import app.presenter.BranchFinderView;

public final class BranchSearchFragmentInjector {

  public static void injectPresenter(BranchSearchFragment object, BranchFinderView value) {
    object.presenter = value;
  }
}
