/*
 * Binds the scale-price sheet layout. The title text, footer text and list are found by id under a
 * LinearLayout root, and inflate builds the tree and then delegates to bind.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layouts_scale_price_sheet.
 */
public final class ScalePriceSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView titleView;

  @NonNull
  public final SylarixTextView footerView;

  @NonNull
  public final ListView recycler;

  private ScalePriceSheetBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView titleView, @NonNull SylarixTextView footerView, @NonNull ListView recycler) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.footerView = footerView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScalePriceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScalePriceSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. The addView below
    // attaches when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.layouts_scale_price_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScalePriceSheetBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; a break leaves it on the first missing view, whose resource name
    // goes into the exception.
    int id;
    missingId: {
      id = R.id.titleView;
      SylarixTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.footerView;
      SylarixTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.recycler;
      // If the layout holds a different view type under this id, this assignment throws
      // ClassCastException.
      ListView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new ScalePriceSheetBinding((LinearLayout) rootView, titleView, footerView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees a NullPointerException, not a resource error, when a view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
