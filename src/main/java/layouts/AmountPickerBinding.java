/*
 * Binds the amount picker layout. inflate builds it without attaching and adds it to the parent
 * only when asked. bind finds the title, confirm button and container children by id and wraps
 * them with the root.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layouts_amount_picker.
 */
public final class AmountPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView title;

  @NonNull
  public final SylarixButton confirmButton;

  @NonNull
  public final LinearLayout container;

  private AmountPickerBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView title, @NonNull SylarixButton confirmButton, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.title = title;
    this.confirmButton = confirmButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it
    // twice. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layouts_amount_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountPickerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    missingId: {
      // Checks run in the order title, confirmButton, container; only the first missing view is
      // reported.
      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      SylarixButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all three views exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new AmountPickerBinding((LinearLayout) rootView, title, confirmButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
