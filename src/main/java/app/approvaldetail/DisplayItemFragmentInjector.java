/*
 * Assigns the presenter to a DisplayItemFragment through its package-visible field.
 */
package app.approvaldetail;

import app.presenter.ApprovalOverviewView;

public final class DisplayItemFragmentInjector {
  public static void injectPresenter(DisplayItemFragment fragment, ApprovalOverviewView presenter) {
    fragment.presenter = presenter;
  }
}
