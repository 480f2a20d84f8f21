/*
 * Binds the checkbox row layout, a LinearLayout root holding a SylarixCheckbox and an indicator
 * text view. inflate creates the layout and calls bind, which checks the checkbox first and then
 * the indicator. If either is absent, bind throws a NullPointerException that names the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsaza.android.sylarix.common.controls.SylarixCheckbox;
import com.welsaza.android.sylarix.common.controls.SylarixIndicatorTextView;

import app.quotation.ui.LayoutIds;
import app.quotation.ui.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixCheckbox checkbox;

  /**
   * Read from the statusIndicator id, not from an id named after this field.
   */
  @NonNull
  public final SylarixIndicatorTextView indicatorText;

  private CheckboxRowBinding(@NonNull LinearLayout rootView, @NonNull SylarixCheckbox checkbox,
      @NonNull SylarixIndicatorTextView indicatorText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row, not the parent, is returned; attaching by hand needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds.checkbox;
      SylarixCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.statusIndicator;
      SylarixIndicatorTextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      return new CheckboxRowBinding((LinearLayout) rootView, checkbox, indicatorText);
    }
    // If the checkbox is absent, the message names the checkbox resource even when the indicator
    // is also absent, since the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
