/*
 * Binds the layout_input_bottom_sheet layout, a LinearLayout root holding an editable input and a
 * submit button. inflate creates the tree and passes its root to bind. bind fails fast with a
 * NullPointerException if either child is absent.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixEditText;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layout_input_bottom_sheet.
 */
public final class InputBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixEditText input;

  @NonNull
  public final SylarixButton submitButton;

  private InputBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull SylarixEditText input, @NonNull SylarixButton submitButton) {
    this.rootView = rootView;
    this.input = input;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; a non-null parent still
    // decides the layout params. Attaching to the parent happens afterwards, only when asked.
    View root = inflater.inflate(R.layout.layout_input_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The input is looked up before submitButton, so if both are missing the exception names
    // input.
    missingId: {
      id = R.id.input;
      SylarixEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SylarixButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new InputBottomSheetBinding((LinearLayout) rootView, input, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
