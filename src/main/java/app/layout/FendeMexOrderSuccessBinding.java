/*
 * Inflates layout_fende_mex_order_success and binds its icon, title, description and done button.
 * bind looks them up by id in that order and either returns a binding over a LinearLayout root or
 * throws a NullPointerException naming the first missing id.
 */
package app.layout;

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
 * Views of layout_fende_mex_order_success.
 */
public final class FendeMexOrderSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; when inflate did not attach, callers add this view, not the binding, to a
   * hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final ImageView icon;

  @NonNull
  public final SylarixTextView title;

  @NonNull
  public final SylarixTextView description;

  @NonNull
  public final SylarixButton doneButton;

  private FendeMexOrderSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull SylarixTextView title, @NonNull SylarixTextView description, @NonNull SylarixButton doneButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FendeMexOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FendeMexOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fende_mex_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FendeMexOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      SylarixTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.doneButton;
      SylarixButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Runs only once icon, title, description and doneButton were all found; a root that is not
      // a LinearLayout makes the cast throw.
      return new FendeMexOrderSuccessBinding((LinearLayout) rootView, icon, title, description, doneButton);
    }
    // Example: if description is missing, icon and title pass, id is set to R.id.description, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
