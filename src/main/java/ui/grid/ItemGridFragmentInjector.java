package ui.grid;

import app.presenter.ScanView;

public final class ItemGridFragmentInjector {

  /**
   * Sets the package-private presenter field directly; call this before the fragment starts.
   */
  public static void inject(ItemGridFragment itemGridFragment,
      ScanView dependency_presenter) {
    itemGridFragment.presenter = dependency_presenter;
  }
}
