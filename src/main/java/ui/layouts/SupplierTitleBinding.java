/*
 * Wraps the layouts_supplier_title layout: a LinearLayout root with two SylarixTextViews, nameText
 * and detailText. Inflation by either overload ends in bind, which finds nameText then detailText.
 * It either returns the binding or throws, naming the first absent one.
 */
package ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layouts_supplier_title.
 */
public final class SupplierTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView nameText;

  @NonNull
  public final SylarixTextView detailText;

  private SupplierTitleBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView nameText, @NonNull SylarixTextView detailText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout parameters. attachToParent true then adds the root
    // explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.layouts_supplier_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierTitleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id still names the lookup that failed.
    // A missing nameText is therefore reported even if detailText is also absent.
    missingId: {
      id = R.id.nameText;
      SylarixTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.detailText;
      SylarixTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new SupplierTitleBinding((LinearLayout) rootView, nameText, detailText);
    }
    // Resource name of the missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
