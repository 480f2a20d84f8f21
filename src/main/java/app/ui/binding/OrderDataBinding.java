/*
 * Binds the three children of the order data layout, a label, a badge and an icon, to typed
 * fields. Whichever inflate method a caller uses, the path ends in bind, which resolves the three
 * ids in order. The constructor runs only when all three are found; otherwise bind throws naming
 * the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixIndicatorTextView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of binding_order_data.
 */
public final class OrderDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView label;

  @NonNull
  public final SylarixIndicatorTextView badge;

  @NonNull
  public final ImageView icon;

  /**
   * Reached only from bind after all three lookups succeeded.
   */
  private OrderDataBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView label, @NonNull SylarixIndicatorTextView badge, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.label = label;
    this.badge = badge;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root itself reaches bind; the parent only provides
    // layout parameters. Attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.binding_order_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all three ids; otherwise a ClassCastException or
   * NullPointerException is thrown.
   */
  @NonNull
  public static OrderDataBinding bind(@NonNull View rootView) {
    int id;
    // Checks label, badge and icon in that order and stops at the first that is missing.
    missingId: {
      id = R.id.label;
      SylarixTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.badge;
      SylarixIndicatorTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new OrderDataBinding((LinearLayout) rootView, label, badge, icon);
    }
    // id still holds the failed lookup, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
