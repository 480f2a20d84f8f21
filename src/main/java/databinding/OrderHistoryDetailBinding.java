/*
 * Binds the aa_order_history_detail layout, whose LinearLayout root must contain two views,
 * filterText and filterIcon. inflate builds the tree and calls bind. bind looks both views up and
 * either constructs the binding or throws when one is missing.
 */
package databinding;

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
 * Views of aa_order_history_detail.
 */
public final class OrderHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView filterText;

  @NonNull
  public final ImageView filterIcon;

  private OrderHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView filterText, @NonNull ImageView filterIcon) {
    this.rootView = rootView;
    this.filterText = filterText;
    this.filterIcon = filterIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater itself never attaches the tree; parent only shapes the layout parameters, and
    // the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.aa_order_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order, filterText first and then filterIcon; if both are absent the message names
    // filterText, since id is left at the first missing view.
    missingId: {
      id = R.id.filterText;
      SylarixTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      return new OrderHistoryDetailBinding((LinearLayout) rootView, filterText, filterIcon);
    }
    // The message text uses the resource name of that id, looked up from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
