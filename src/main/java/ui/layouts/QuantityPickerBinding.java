/*
 * Wraps the layouts_quantity_picker layout: a LinearLayout root with several SylarixTextView
 * labels, a plain View named eanSpacer and two NumberPickers, amountPicker and eanPicker. The
 * inflate overloads inflate the layout and pass the root to bind, which looks up all seven
 * children in a fixed order. Any absent child stops the lookup and raises a NullPointerException
 * that names it, so a returned binding has every field set.
 */
package ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layouts_quantity_picker.
 */
public final class QuantityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView firstLabel;

  /**
   * Typed only as View, so callers can change its visibility or size but get no subclass methods.
   */
  @NonNull
  public final View eanSpacer;

  @NonNull
  public final SylarixTextView unitLabel;

  @NonNull
  public final NumberPicker amountPicker;

  @NonNull
  public final SylarixTextView secondLabel;

  @NonNull
  public final NumberPicker eanPicker;

  @NonNull
  public final SylarixTextView eanLabel;

  private QuantityPickerBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView firstLabel, @NonNull View eanSpacer, @NonNull SylarixTextView unitLabel, @NonNull NumberPicker amountPicker, @NonNull SylarixTextView secondLabel, @NonNull NumberPicker eanPicker, @NonNull SylarixTextView eanLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.eanSpacer = eanSpacer;
    this.unitLabel = unitLabel;
    this.amountPicker = amountPicker;
    this.secondLabel = secondLabel;
    this.eanPicker = eanPicker;
    this.eanLabel = eanLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here and adding happens next, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layouts_quantity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityPickerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run firstLabel, eanSpacer, unitLabel, amountPicker, secondLabel, eanPicker,
    // eanLabel. If both unitLabel and eanLabel were absent, the message would name unitLabel,
    // because id keeps the first id that failed.
    missingId: {
      id = R.id.firstLabel;
      SylarixTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.eanSpacer;
      View eanSpacer = ViewBindings.findChildViewById(rootView, id);
      if (eanSpacer == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      SylarixTextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.amountPicker;
      NumberPicker amountPicker = ViewBindings.findChildViewById(rootView, id);
      if (amountPicker == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      SylarixTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.eanPicker;
      NumberPicker eanPicker = ViewBindings.findChildViewById(rootView, id);
      if (eanPicker == null) {
        break missingId;
      }

      id = R.id.eanLabel;
      SylarixTextView eanLabel = ViewBindings.findChildViewById(rootView, id);
      if (eanLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new QuantityPickerBinding((LinearLayout) rootView, firstLabel, eanSpacer, unitLabel, amountPicker, secondLabel, eanPicker, eanLabel);
    }
    // getResourceName gives the id's full resource name in package:type/entry form, so the message
    // is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
