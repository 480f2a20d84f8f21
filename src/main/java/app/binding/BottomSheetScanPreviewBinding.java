/*
 * Binds the scan-preview bottom sheet, a CoordinatorLayout holding an add-to-cart button, an error
 * view, a packaging-size section with its own list and label, a product container and a shimmer
 * placeholder. bind checks seven children in a fixed sequence and builds the binding only when all
 * are found. inflate is a thin wrapper that inflates the layout, optionally attaches it and
 * delegates to bind. The fields are final and set once, so a binding always points at the views
 * found during bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welsaza.android.sylarix.common.ErrorView;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetScanPreviewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final SylarixButton addToCartButton;

  public final ErrorView errorView;

  public final LinearLayout packagingSizeContainer;

  public final RecyclerView packagingSizeRv;

  public final SylarixTextView packagingSizeTv;

  public final LinearLayout productContainer;

  public final ShimmerFrameLayout shimmerContainer;

  private BottomSheetScanPreviewBinding(CoordinatorLayout rootView, SylarixButton addToCartButton,
      ErrorView errorView, LinearLayout packagingSizeContainer, RecyclerView packagingSizeRv,
      SylarixTextView packagingSizeTv, LinearLayout productContainer,
      ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.errorView = errorView;
    this.packagingSizeContainer = packagingSizeContainer;
    this.packagingSizeRv = packagingSizeRv;
    this.packagingSizeTv = packagingSizeTv;
    this.productContainer = productContainer;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static BottomSheetScanPreviewBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id before searching, so a break from any of the seven checks leaves id
    // on that lookup's resource; they are tried in the order listed, stopping at the first gap.
    missingId: {
      id = R.id.add_to_cart_btn;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but another class fails here with ClassCastException rather than through the null path.
      SylarixButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.packaging_size_container;
      LinearLayout packagingSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (packagingSizeContainer == null) {
        break missingId;
      }

      id = R.id.packaging_size_rv;
      RecyclerView packagingSizeRv = ViewBindings.findChildViewById(rootView, id);
      if (packagingSizeRv == null) {
        break missingId;
      }

      id = R.id.packaging_size_tv;
      SylarixTextView packagingSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (packagingSizeTv == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      return new BottomSheetScanPreviewBinding((CoordinatorLayout) rootView, addToCartButton,
          errorView, packagingSizeContainer, packagingSizeRv, packagingSizeTv, productContainer,
          shimmerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetScanPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater derive layout params from parent
    // without adding the view; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_scan_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
