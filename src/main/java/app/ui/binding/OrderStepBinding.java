/*
 * Holds typed references to the six required views of the binding_order_step layout, whose root
 * must be a LinearLayout. Both inflate overloads create the layout and pass its root to bind, and
 * code that already has an inflated root calls bind directly. bind looks each view up by ID and
 * builds the instance through the private constructor. A returned binding therefore always has
 * every field set.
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

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of binding_order_step.
 */
public final class OrderStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView subtitle;

  @NonNull
  public final SylarixTextView title;

  @NonNull
  public final View container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View footer;

  @NonNull
  public final View divider;

  private OrderStepBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView subtitle, @NonNull SylarixTextView title, @NonNull View container, @NonNull ImageView icon, @NonNull View footer, @NonNull View divider) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.container = container;
    this.icon = icon;
    this.footer = footer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself and not the parent, which bind
    // needs. A given parent still supplies layout parameters for the root, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.binding_order_step, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStepBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id
    // naming the first view found missing in this order. For example, if subtitle exists but title
    // does not, the message names title, even if later views are also absent.
    missingId: {
      id = R.id.subtitle;
      SylarixTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderStepBinding((LinearLayout) rootView, subtitle, title, container, icon, footer, divider);
    }
    // Turns the numeric ID into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
