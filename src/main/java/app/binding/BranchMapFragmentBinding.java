/*
 * Wraps the fragment_branch_map layout, whose root is the only view it exposes, so no child lookup
 * happens and bind cannot fail for a missing id. inflate builds the layout, optionally adds it to
 * parent, and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsaza.android.sylarix.wuerthapp.R;

public final class BranchMapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private BranchMapFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchMapFragmentBinding bind(@NonNull View rootView) {
    // A null root throws here; the cast below would otherwise let null through, since casting null
    // never fails in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layout = (LinearLayout) rootView;

    return new BranchMapFragmentBinding((LinearLayout) rootView, layout);
  }

  @NonNull
  public static BranchMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_branch_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
