/*
 * Binds the requisition fields layout under one LinearLayout root. It holds an error area
 * (errorLayout with errorIcon, errorTitle, errorMessage and errorButton) and a content area
 * (contentLayout and a RecyclerView). inflate creates the tree, bind resolves all seven children
 * in a fixed order and builds the binding, and getRoot returns the root to place on screen. The
 * binding only holds references and sets no text, visibility, adapter or listeners.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of bindings_requisition_fields.
 */
public final class RequisitionFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton errorButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final SylarixTextView errorTitle;

  @NonNull
  public final SylarixTextView errorMessage;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final RecyclerView recyclerView;

  private RequisitionFieldsBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton errorButton, @NonNull LinearLayout contentLayout, @NonNull LinearLayout errorLayout, @NonNull SylarixTextView errorTitle, @NonNull SylarixTextView errorMessage, @NonNull ImageView errorIcon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.errorIcon = errorIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequisitionFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the root's layout attributes
    // get no container to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequisitionFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bindings_requisition_fields, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequisitionFieldsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run errorButton, contentLayout, errorLayout, errorTitle, errorMessage, errorIcon,
    // recyclerView. For example, if errorTitle and recyclerView are both absent, the break after
    // errorTitle fires first and only errorTitle's id is reported.
    missingId: {
      id = R.id.errorButton;
      SylarixButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      SylarixTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      SylarixTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RequisitionFieldsBinding((LinearLayout) rootView, errorButton, contentLayout, errorLayout, errorTitle, errorMessage, errorIcon, recyclerView);
    }
    // getResourceName turns the failing id into its full resource name, which the exception
    // message appends after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
