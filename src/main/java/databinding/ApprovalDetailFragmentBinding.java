/*
 * Binds the approval detail screen layout, a LinearLayout root holding eight required children, to
 * final fields. The children are a progress view, deny and approve buttons, a header container
 * with title and detail text, and a content container with a RecyclerView. inflate creates the
 * view tree and hands it to bind. bind checks the eight ids in declaration order and stops at the
 * first absent one, so an instance exists only when every listed child was found. Callers then
 * reach the views through the public fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of databinding_approval_detail_fragment.
 */
public final class ApprovalDetailFragmentBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixProgressView progressView;

  @NonNull
  public final SylarixButton denyButton;

  @NonNull
  public final SylarixButton approveButton;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final SylarixTextView headerTitle;

  @NonNull
  public final SylarixTextView headerDetail;

  /**
   * Kept separately from recyclerView, so callers can address the container and the list as two
   * distinct views.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private ApprovalDetailFragmentBinding(@NonNull LinearLayout rootView, @NonNull SylarixProgressView progressView, @NonNull SylarixButton denyButton, @NonNull SylarixButton approveButton, @NonNull LinearLayout headerContainer, @NonNull SylarixTextView headerTitle, @NonNull SylarixTextView headerDetail, @NonNull LinearLayout contentContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.denyButton = denyButton;
    this.approveButton = approveButton;
    this.headerContainer = headerContainer;
    this.headerTitle = headerTitle;
    this.headerDetail = headerDetail;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching. The caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is fixed at false, and addView handles attaching, so bind runs on the
    // inflated root in both cases. A true attachToParent needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.databinding_approval_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the error path, with id left at the
    // failing lookup. If both headerTitle and recyclerView are absent, the message names
    // headerTitle because it is checked first.
    missingId: {
      id = R.id.progressView;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.denyButton;
      SylarixButton denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.approveButton;
      SylarixButton approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      // The lookup searches beneath the root, not just its direct children, so headerTitle and
      // headerDetail can be found even if they sit inside headerContainer.
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      SylarixTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerDetail;
      SylarixTextView headerDetail = ViewBindings.findChildViewById(rootView, id);
      if (headerDetail == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all eight
      // lookups succeed.
      return new ApprovalDetailFragmentBinding((LinearLayout) rootView, progressView, denyButton, approveButton, headerContainer, headerTitle, headerDetail, contentContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here on purpose to report a layout that lacks a required id.
    // The text ends with the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
