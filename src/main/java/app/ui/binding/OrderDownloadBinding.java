/*
 * Binds the order download layout, a list, a download button, a progress view and an error area
 * with its text, to typed fields. Both inflate methods hand the inflated root to bind, which also
 * serves trees inflated elsewhere. bind looks up the five children in order and creates the
 * instance only when none is missing, so every field of a returned binding is usable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of binding_order_download.
 */
public final class OrderDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton downloadButton;

  @NonNull
  public final SylarixProgressView progressMessage;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final SylarixTextView errorText;

  /**
   * Private, so bind's null checks stand in front of every instance.
   */
  private OrderDownloadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton downloadButton, @NonNull SylarixProgressView progressMessage, @NonNull LinearLayout errorLayout, @NonNull SylarixTextView errorText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.downloadButton = downloadButton;
    this.progressMessage = progressMessage;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // the view bind expects; the parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.binding_order_download, parent, false);
    if (attachToParent) {
      // parent must be non-null here; calling with true and null makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException for a non-LinearLayout root, or NullPointerException naming the
   * first absent child.
   */
  @NonNull
  public static OrderDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Order is recyclerView, downloadButton, progressMessage, errorLayout, errorText. If only
    // errorText is missing, the first four lookups pass and the fifth breaks out with its id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      FloatingActionButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.progressMessage;
      SylarixProgressView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      SylarixTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new OrderDownloadBinding((LinearLayout) rootView, recyclerView, downloadButton, progressMessage, errorLayout, errorText);
    }
    // Only a break reaches this line, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
