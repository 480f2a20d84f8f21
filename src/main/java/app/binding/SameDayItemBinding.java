/*
 * View binding for one same-day combination row: a RelativeLayout root with a branch name, a
 * branch title and a select button. inflate creates the row, optionally adds it to the given
 * parent, and passes it to bind. bind either returns all three views or throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class SameDayItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SylarixTextView branchName;

  @NonNull
  public final SylarixTextView branchTitle;

  @NonNull
  public final SylarixButton selectButton;

  private SameDayItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final SylarixTextView branchName, @NonNull final SylarixTextView branchTitle,
      @NonNull final SylarixButton selectButton) {
    this.rootView = rootView;
    this.branchName = branchName;
    this.branchTitle = branchTitle;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SameDayItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent while not attaching still lets the inflater build the row's layout params
    // from the parent. A later addView keeps those params.
    View root = inflater.inflate(R.layout.view_sameday_combination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SameDayItemBinding bind(@NonNull final View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block can report which of
    // branch_name, branch_title or select_button was absent.
    missingId: {
      id = R.id.branch_name;
      SylarixTextView branchName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.branch_title;
      SylarixTextView branchTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (branchTitle == null) {
        break missingId;
      }

      id = R.id.select_button;
      SylarixButton selectButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded. The cast throws ClassCastException if the
      // row root is not a RelativeLayout.
      return new SameDayItemBinding((RelativeLayout) rootView, branchName, branchTitle,
          selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
