package app.approvaldetail;

import app.presenter.ProfileView;

public final class DisplayItemFragmentInjector {
  /**
   * Must run before onStart, onStop or onDestroy, which call presenter without null checks.
   */
  public static void injectPresenter(DisplayItemFragment fragment, ProfileView presenter) {
    fragment.presenter = presenter;
  }
}
