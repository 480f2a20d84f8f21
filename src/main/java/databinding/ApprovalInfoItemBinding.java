/*
 * Maps the approval info item layout onto final fields: a LinearLayout root plus button, iconView,
 * infoText, titleText and detailText. The views come from inflate, which passes the new tree to
 * bind, or from bind called directly on an existing tree. bind validates the five ids one by one
 * and constructs the binding only if none is missing. Otherwise it throws with the resource name
 * of the first gap.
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

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of databinding_approval_info_item.
 */
public final class ApprovalInfoItemBinding implements ViewBinding {
  /**
   * Returned from getRoot as a LinearLayout; it is the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton button;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SylarixTextView infoText;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final SylarixTextView detailText;

  private ApprovalInfoItemBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton button, @NonNull ImageView iconView, @NonNull SylarixTextView infoText, @NonNull SylarixTextView titleText, @NonNull SylarixTextView detailText) {
    this.rootView = rootView;
    this.button = button;
    this.iconView = iconView;
    this.infoText = infoText;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null and attachToParent false, so the result is a free-standing view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does, after inflation. The parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.databinding_approval_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and keeps id at the lookup that failed. With a
    // missing infoText, id is R.id.infoText and button and iconView are simply discarded.
    missingId: {
      id = R.id.button;
      SylarixButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.infoText;
      SylarixTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      SylarixTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout; any other root type throws ClassCastException here.
      return new ApprovalInfoItemBinding((LinearLayout) rootView, button, iconView, infoText, titleText, detailText);
    }
    // Converts the numeric id into its package:type/entry name so the exception text identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
