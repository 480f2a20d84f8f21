/*
 * Binds the loading row layout, a LinearLayout root with an image button, an indicator, a progress
 * bar, a plain View and five SylarixTextView labels. inflate creates it and calls bind, which
 * resolves nine ids one after another. bind either throws a NullPointerException naming the first
 * absent id or passes all views to the private constructor. Several labels are read from ids that
 * ActionRowBinding also resolves, so both layouts depend on the same id constants.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsaza.android.sylarix.common.controls.SylarixIndicatorTextView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.quotation.ui.LayoutIds;
import app.quotation.ui.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under the closeButton id; the constructor parameter that fills it is also
   * named closeButton.
   */
  @NonNull
  public final ImageButton addToCartIcon;

  @NonNull
  public final SylarixTextView labelFive;

  @NonNull
  public final SylarixTextView labelFour;

  @NonNull
  public final SylarixTextView labelOne;

  @NonNull
  public final SylarixTextView labelThree;

  @NonNull
  public final SylarixTextView labelTwo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as View, so bind accepts any view class under the spinnerView id and no cast can fail
   * for it.
   */
  @NonNull
  public final View spinnerView;

  /**
   * Filled from the statusIndicator id, which ActionRowBinding and CheckboxRowBinding also
   * resolve.
   */
  @NonNull
  public final SylarixIndicatorTextView statusText;

  /**
   * Nine parameters passed by position from bind. The five SylarixTextView labels can be swapped
   * without a compile error, so reorder them together with the call.
   */
  private LoadingRowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
      @NonNull SylarixIndicatorTextView statusText, @NonNull ProgressBar progressBar,
      @NonNull View spinnerView, @NonNull SylarixTextView labelOne,
      @NonNull SylarixTextView labelTwo, @NonNull SylarixTextView labelThree,
      @NonNull SylarixTextView labelFour, @NonNull SylarixTextView labelFive) {
    this.rootView = rootView;
    this.addToCartIcon = closeButton;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.progressBar = progressBar;
    this.spinnerView = spinnerView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row itself is returned; with attachToParent true, a non-null
    // parent is needed for the addView call.
    View root = inflater.inflate(LayoutIds.loading_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.statusIndicator;
      SylarixIndicatorTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.spinnerView;
      View spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      // labelOne comes from the valueOne id, the id ActionRowBinding binds to its valueOne field.
      id = ViewIds.valueOne;
      SylarixTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.labelTwo;
      SylarixTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.labelThree;
      SylarixTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // labelFour and labelFive come from the valueThree and valueFour ids, while labelTwo and
      // labelThree use ids of their own names.
      id = ViewIds.valueThree;
      SylarixTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds.valueFour;
      SylarixTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // Argument order mirrors the lookup order above; the root must be a LinearLayout for the
      // cast to succeed.
      return new LoadingRowBinding((LinearLayout) rootView, closeButton, statusText, progressBar,
          spinnerView, labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // If the progress bar is absent, the first two lookups pass, id holds the progressBar id, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
