/*
 * Sets the presenter on an ApprovalDetailFragment through its package-visible field.
 */
package app.approvaldetail;

import app.presenter.ApprovalDetailPresenter;

public final class ApprovalDetailFragmentInjector {
  public static void injectPresenter(ApprovalDetailFragment fragment, ApprovalDetailPresenter presenter) {
    fragment.presenter = presenter;
  }
}
