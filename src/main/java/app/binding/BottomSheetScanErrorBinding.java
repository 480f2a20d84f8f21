/*
 * Binds the scan-error bottom sheet layout, rooted in a CoordinatorLayout, to typed fields for its
 * error text view and recycler view. inflate creates the view tree and forwards it to bind, which
 * checks both children before the private constructor runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetScanErrorBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final SylarixTextView errorTextView;

  public final RecyclerView recyclerView;

  private BottomSheetScanErrorBinding(CoordinatorLayout rootView, SylarixTextView errorTextView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static BottomSheetScanErrorBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Order matters for reporting: the error text view is checked before the recycler view, so
    // when both are missing only the error text view's id appears in the message.
    missingId: {
      id = R.id.error_textView;
      SylarixTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view exception, when bind is
      // given a root that is not a CoordinatorLayout.
      return new BottomSheetScanErrorBinding((CoordinatorLayout) rootView, errorTextView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetScanErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_scan_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
