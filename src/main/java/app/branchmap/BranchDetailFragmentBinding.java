/*
 * Binds fragment_branch_detail. inflate builds the layout and passes its root to bind, which finds
 * the image, title, progress view and item container in that order, reports the first missing id
 * by resource name, and wraps the children with the root cast to ScrollView.
 */
package app.branchmap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of fragment_branch_detail.
 */
public final class BranchDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SylarixTextView title;

  @NonNull
  public final SylarixProgressView progressView;

  @NonNull
  public final LinearLayout items;

  /**
   * Stores what bind looked up without checking it; bind has already ensured every value is
   * non-null.
   */
  private BranchDetailFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView image, @NonNull SylarixTextView title, @NonNull SylarixProgressView progressView, @NonNull LinearLayout items) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.progressView = progressView;
    this.items = items;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_branch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view; if only the
    // progress view is absent, the message names branch_detail_progress.
    missingId: {
      id = R.id.branch_detail_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.branch_detail_title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.branch_detail_progress;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.branch_detail_items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      // The ScrollView cast runs last, so a root of another type throws ClassCastException even
      // when all four children exist.
      return new BranchDetailFragmentBinding((ScrollView) rootView, image, title, progressView, items);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
