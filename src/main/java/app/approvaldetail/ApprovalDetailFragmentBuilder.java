/*
 * Builds ApprovalDetailFragment instances with an optional workflowId in their argument Bundle,
 * and copies it back into the fragment's field in injectArguments, which the fragment calls while
 * setting up its views.
 */
package app.approvaldetail;

import android.os.Bundle;

public final class ApprovalDetailFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void injectArguments(ApprovalDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("workflowId")) {
      fragment.workflowId = args.getString("workflowId");
    }
  }

  public ApprovalDetailFragmentBuilder() {
  }

  public ApprovalDetailFragment build() {
    ApprovalDetailFragment fragment = new ApprovalDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public ApprovalDetailFragmentBuilder withWorkflowId(String workflowId) {
    // A null id is not stored, so the fragment's workflowId stays null, as if this were never
    // called.
    if (workflowId != null) {
      this.mArguments.putString("workflowId", workflowId);
    }
    return this;
  }
}
