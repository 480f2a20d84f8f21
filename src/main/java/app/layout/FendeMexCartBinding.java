/*
 * Inflates layout_fende_mex_cart and binds its scan button, floating scan button, title, error
 * view, checkout button and cart list. bind resolves them by id in declared order and stops at the
 * first missing one, throwing a NullPointerException that names it; otherwise it returns a binding
 * whose root is cast to CoordinatorLayout.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welsaza.android.sylarix.common.ErrorView;

/**
 * Views of layout_fende_mex_cart.
 */
public final class FendeMexCartBinding implements ViewBinding {
  /**
   * The root must be a CoordinatorLayout; bind casts to it after all lookups, so a layout whose
   * root has another type throws ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton scanFab;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final SylarixButton checkoutButton;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final SylarixButton scanButton;

  private FendeMexCartBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton scanFab, @NonNull SylarixTextView titleText, @NonNull ErrorView errorView, @NonNull SylarixButton checkoutButton, @NonNull RecyclerView cartList, @NonNull SylarixButton scanButton) {
    this.rootView = rootView;
    this.scanFab = scanFab;
    this.titleText = titleText;
    this.errorView = errorView;
    this.checkoutButton = checkoutButton;
    this.cartList = cartList;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FendeMexCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FendeMexCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind receives the layout's root itself; a given parent serves for
    // layout params and, if asked, for addView, which needs it non-null.
    View root = inflater.inflate(R.layout.layout_fende_mex_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FendeMexCartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each missing lookup into a jump to the shared error path after it,
    // with id recording which lookup failed.
    missingId: {
      id = R.id.scanFab;
      FloatingActionButton scanFab = ViewBindings.findChildViewById(rootView, id);
      // Example: if scanFab is absent, the break happens on the first check, and the message names
      // scanFab even if later views are missing too.
      if (scanFab == null) {
        break missingId;
      }

      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      SylarixButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.cartList;
      RecyclerView cartList = ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.scanButton;
      SylarixButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      return new FendeMexCartBinding((CoordinatorLayout) rootView, scanFab, titleText, errorView, checkoutButton, cartList, scanButton);
    }
    // Never reached after a successful bind; a partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
