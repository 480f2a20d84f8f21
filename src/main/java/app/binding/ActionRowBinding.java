/*
 * Holds typed references to the views of the action row layout: two buttons, a status indicator
 * and five text views. inflate builds the layout and hands its root to bind. bind looks up each
 * child id in a fixed order and stops at the first one not found, reporting it by resource name;
 * otherwise it passes the views to the private constructor. The root must be a LinearLayout, since
 * bind casts it and getRoot returns that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixIndicatorTextView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.quotation.ui.LayoutIds;
import app.quotation.ui.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton primaryButton;

  @NonNull
  public final SylarixButton secondaryButton;

  @NonNull
  public final SylarixTextView labelText;

  @NonNull
  public final SylarixTextView valueOne;

  @NonNull
  public final SylarixTextView valueThree;

  @NonNull
  public final SylarixTextView valueFour;

  @NonNull
  public final SylarixTextView valueTwo;

  /**
   * Found under the statusIndicator id, the same id that CheckboxRowBinding reads into its
   * indicatorText field and LoadingRowBinding into statusText.
   */
  @NonNull
  public final SylarixIndicatorTextView statusIndicator;

  /**
   * Parameters run valueOne to valueFour, while the fields are declared in another order. bind
   * passes arguments by position, and the five SylarixTextView parameters can be swapped without a
   * compile error.
   */
  private ActionRowBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton primaryButton,
      @NonNull SylarixButton secondaryButton, @NonNull SylarixIndicatorTextView statusIndicator,
      @NonNull SylarixTextView labelText, @NonNull SylarixTextView valueOne,
      @NonNull SylarixTextView valueTwo, @NonNull SylarixTextView valueThree,
      @NonNull SylarixTextView valueFour) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.labelText = labelText;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueTwo = valueTwo;
    this.statusIndicator = statusIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the row itself rather than the parent,
    // while the parent still supplies layout params. Attaching is then done by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.action_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds.primaryButton;
      SylarixButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      SylarixButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.statusIndicator;
      SylarixIndicatorTextView statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      SylarixTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // valueOne to valueFour are read under ids of the same names, and LoadingRowBinding reuses
      // the valueOne, valueThree and valueFour ids for its labelOne, labelFour and labelFive.
      id = ViewIds.valueOne;
      SylarixTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = ViewIds.valueTwo;
      SylarixTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = ViewIds.valueThree;
      SylarixTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = ViewIds.valueFour;
      SylarixTextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; a root of another view class fails
      // the LinearLayout cast with ClassCastException.
      return new ActionRowBinding((LinearLayout) rootView, primaryButton, secondaryButton,
          statusIndicator, labelText, valueOne, valueTwo, valueThree, valueFour);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if the status indicator is absent, the two button lookups pass and the message
    // names the statusIndicator resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
