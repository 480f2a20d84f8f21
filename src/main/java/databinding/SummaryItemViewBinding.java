/*
 * Gives typed access to a LinearLayout root holding a SylarixTextView title and a SylarixButton
 * value. inflate builds the tree from the layout ID in ResourceIdsXaC.resourceIdThird without
 * attaching it, then passes it to bind. bind returns a binding only when both children are found,
 * and otherwise throws naming the missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import receiptdetail.ResourceIdsXaC;

/**
 * Views of summary_item_view.
 */
public final class SummaryItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView title;

  @NonNull
  public final SylarixButton value;

  private SummaryItemViewBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView title, @NonNull SylarixButton value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout ID comes from ResourceIdsXaC.resourceIdThird rather than R.layout. bind still
    // expects that layout's root to be a LinearLayout that contains title and value.
    View root = inflater.inflate(ResourceIdsXaC.resourceIdThird, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryItemViewBinding bind(@NonNull View rootView) {
    // If title is missing, the lookup of value never runs and the error names R.id.title.
    int id;
    missingId: {
      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      SylarixButton value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new SummaryItemViewBinding((LinearLayout) rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
