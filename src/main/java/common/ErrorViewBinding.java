/*
 * Binds the views of the common_error_view layout: a LinearLayout root with three SylarixTextView
 * children and an ImageView. Both inflate overloads inflate the layout unattached, add it to the
 * parent only when asked, and pass the root to bind. bind looks up each required child by ID in a
 * fixed order. The first child not found stops the lookup, and its resource name is reported in a
 * NullPointerException.
 */
package common;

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
 * Views of common_error_view.
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView buttonTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SylarixTextView messageTv;

  @NonNull
  public final SylarixTextView titleTv;

  private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView buttonTv, @NonNull ImageView icon, @NonNull SylarixTextView messageTv, @NonNull SylarixTextView titleTv) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.icon = icon;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false so that inflate returns the layout root
    // itself rather than the parent; any attaching is done in the next step.
    View root = inflater.inflate(R.layout.common_error_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    missingId: {
      id = R.id.buttonTv;
      SylarixTextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messageTv;
      SylarixTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SylarixTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or this cast throws.
      return new ErrorViewBinding((LinearLayout) rootView, buttonTv, icon, messageTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
