/*
 * Inflates or wraps the layouts_filter_option layout, whose root is itself a SylarixRadioButton,
 * so the binding holds just that one view and no children. Both inflate overloads end in bind,
 * which only casts the root.
 */
package ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixRadioButton;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layouts_filter_option.
 */
public final class FilterOptionBinding implements ViewBinding {
  @NonNull
  private final SylarixRadioButton rootView;

  private FilterOptionBinding(@NonNull SylarixRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SylarixRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for its layout parameters, and attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layouts_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionBinding bind(@NonNull View rootView) {
    // A root of any other view type fails here with ClassCastException.
    return new FilterOptionBinding((SylarixRadioButton) rootView);
  }
}
