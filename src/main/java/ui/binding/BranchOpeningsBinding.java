/*
 * Holds typed references to the views of the binding_branch_openings layout: a title plus, for
 * each weekday from Monday to Sunday, a label, a row view and a value text. inflate builds the
 * layout from resources and hands its root to bind. bind looks up all 22 child views by id, stops
 * at the first one it cannot find and throws with that id's resource name, and otherwise wraps
 * them all in a new instance. The fields are final and set once in the private constructor, so an
 * instance can only come from bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of binding_branch_openings.
 */
public final class BranchOpeningsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView openingsTitle;

  @NonNull
  public final SylarixTextView mondayLabel;

  @NonNull
  public final SylarixTextView tuesdayLabel;

  @NonNull
  public final SylarixTextView wednesdayLabel;

  @NonNull
  public final SylarixTextView thursdayLabel;

  @NonNull
  public final SylarixTextView fridayLabel;

  @NonNull
  public final SylarixTextView saturdayLabel;

  @NonNull
  public final SylarixTextView sundayLabel;

  /**
   * Row views are typed as plain View, so only View methods, such as visibility, are reachable
   * through them without a cast.
   */
  @NonNull
  public final View mondayRow;

  @NonNull
  public final View tuesdayRow;

  @NonNull
  public final View wednesdayRow;

  @NonNull
  public final View thursdayRow;

  @NonNull
  public final View fridayRow;

  @NonNull
  public final View saturdayRow;

  @NonNull
  public final View sundayRow;

  /**
   * Value views are SylarixTextView, the same type as the labels, and are paired with them by
   * weekday name only.
   */
  @NonNull
  public final SylarixTextView mondayValue;

  @NonNull
  public final SylarixTextView tuesdayValue;

  @NonNull
  public final SylarixTextView wednesdayValue;

  @NonNull
  public final SylarixTextView thursdayValue;

  @NonNull
  public final SylarixTextView fridayValue;

  @NonNull
  public final SylarixTextView saturdayValue;

  @NonNull
  public final SylarixTextView sundayValue;

  /**
   * Private, because the only caller is bind, which calls it after every view was found, so none
   * of the arguments is null.
   */
  private BranchOpeningsBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView openingsTitle, @NonNull SylarixTextView mondayLabel, @NonNull SylarixTextView tuesdayLabel, @NonNull SylarixTextView wednesdayLabel, @NonNull SylarixTextView thursdayLabel, @NonNull SylarixTextView fridayLabel, @NonNull SylarixTextView saturdayLabel, @NonNull SylarixTextView sundayLabel, @NonNull View mondayRow, @NonNull View tuesdayRow, @NonNull View wednesdayRow, @NonNull View thursdayRow, @NonNull View fridayRow, @NonNull View saturdayRow, @NonNull View sundayRow, @NonNull SylarixTextView mondayValue, @NonNull SylarixTextView tuesdayValue, @NonNull SylarixTextView wednesdayValue, @NonNull SylarixTextView thursdayValue, @NonNull SylarixTextView fridayValue, @NonNull SylarixTextView saturdayValue, @NonNull SylarixTextView sundayValue) {
    this.rootView = rootView;
    this.openingsTitle = openingsTitle;
    this.mondayLabel = mondayLabel;
    this.tuesdayLabel = tuesdayLabel;
    this.wednesdayLabel = wednesdayLabel;
    this.thursdayLabel = thursdayLabel;
    this.fridayLabel = fridayLabel;
    this.saturdayLabel = saturdayLabel;
    this.sundayLabel = sundayLabel;
    this.mondayRow = mondayRow;
    this.tuesdayRow = tuesdayRow;
    this.wednesdayRow = wednesdayRow;
    this.thursdayRow = thursdayRow;
    this.fridayRow = fridayRow;
    this.saturdayRow = saturdayRow;
    this.sundayRow = sundayRow;
    this.mondayValue = mondayValue;
    this.tuesdayValue = tuesdayValue;
    this.wednesdayValue = wednesdayValue;
    this.thursdayValue = thursdayValue;
    this.fridayValue = fridayValue;
    this.saturdayValue = saturdayValue;
    this.sundayValue = sundayValue;
  }

  /**
   * Returns the LinearLayout root, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static BranchOpeningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchOpeningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes the parent so that the root's layout attributes are read into layout params that fit
    // the parent, but never lets the inflater attach the root. Attaching, when asked, is done by
    // the addView below.
    View root = inflater.inflate(R.layout.binding_branch_openings, parent, false);
    // When true, the root is appended as the parent's last child through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any one of the required ids throws here instead of returning a partial
    // binding.
    return bind(root);
  }

  @NonNull
  public static BranchOpeningsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // Breaking out of this labeled block is the only path to the exception. A normal run returns
    // from inside the block.
    missingId: {
      id = R.id.openingsTitle;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has this id.
      SylarixTextView openingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (openingsTitle == null) {
        break missingId;
      }

      id = R.id.mondayLabel;
      SylarixTextView mondayLabel = ViewBindings.findChildViewById(rootView, id);
      if (mondayLabel == null) {
        break missingId;
      }

      id = R.id.tuesdayLabel;
      SylarixTextView tuesdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayLabel == null) {
        break missingId;
      }

      id = R.id.wednesdayLabel;
      SylarixTextView wednesdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayLabel == null) {
        break missingId;
      }

      id = R.id.thursdayLabel;
      SylarixTextView thursdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (thursdayLabel == null) {
        break missingId;
      }

      id = R.id.fridayLabel;
      SylarixTextView fridayLabel = ViewBindings.findChildViewById(rootView, id);
      if (fridayLabel == null) {
        break missingId;
      }

      id = R.id.saturdayLabel;
      SylarixTextView saturdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (saturdayLabel == null) {
        break missingId;
      }

      id = R.id.sundayLabel;
      SylarixTextView sundayLabel = ViewBindings.findChildViewById(rootView, id);
      if (sundayLabel == null) {
        break missingId;
      }

      // Lookups run in field order: labels, then rows, then values. If both mondayLabel and
      // mondayRow are missing, only mondayLabel is reported.
      id = R.id.mondayRow;
      View mondayRow = ViewBindings.findChildViewById(rootView, id);
      if (mondayRow == null) {
        break missingId;
      }

      id = R.id.tuesdayRow;
      View tuesdayRow = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayRow == null) {
        break missingId;
      }

      id = R.id.wednesdayRow;
      View wednesdayRow = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayRow == null) {
        break missingId;
      }

      id = R.id.thursdayRow;
      View thursdayRow = ViewBindings.findChildViewById(rootView, id);
      if (thursdayRow == null) {
        break missingId;
      }

      id = R.id.fridayRow;
      View fridayRow = ViewBindings.findChildViewById(rootView, id);
      if (fridayRow == null) {
        break missingId;
      }

      id = R.id.saturdayRow;
      View saturdayRow = ViewBindings.findChildViewById(rootView, id);
      if (saturdayRow == null) {
        break missingId;
      }

      id = R.id.sundayRow;
      View sundayRow = ViewBindings.findChildViewById(rootView, id);
      if (sundayRow == null) {
        break missingId;
      }

      id = R.id.mondayValue;
      SylarixTextView mondayValue = ViewBindings.findChildViewById(rootView, id);
      if (mondayValue == null) {
        break missingId;
      }

      id = R.id.tuesdayValue;
      SylarixTextView tuesdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayValue == null) {
        break missingId;
      }

      id = R.id.wednesdayValue;
      SylarixTextView wednesdayValue = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayValue == null) {
        break missingId;
      }

      id = R.id.thursdayValue;
      SylarixTextView thursdayValue = ViewBindings.findChildViewById(rootView, id);
      if (thursdayValue == null) {
        break missingId;
      }

      id = R.id.fridayValue;
      SylarixTextView fridayValue = ViewBindings.findChildViewById(rootView, id);
      if (fridayValue == null) {
        break missingId;
      }

      id = R.id.saturdayValue;
      SylarixTextView saturdayValue = ViewBindings.findChildViewById(rootView, id);
      if (saturdayValue == null) {
        break missingId;
      }

      // This is the last lookup. Passing its check means all 22 views exist.
      id = R.id.sundayValue;
      SylarixTextView sundayValue = ViewBindings.findChildViewById(rootView, id);
      if (sundayValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all 22
      // views were found.
      return new BranchOpeningsBinding((LinearLayout) rootView, openingsTitle, mondayLabel, tuesdayLabel, wednesdayLabel, thursdayLabel, fridayLabel, saturdayLabel, sundayLabel, mondayRow, tuesdayRow, wednesdayRow, thursdayRow, fridayRow, saturdayRow, sundayRow, mondayValue, tuesdayValue, wednesdayValue, thursdayValue, fridayValue, saturdayValue, sundayValue);
    }
    // getResourceName returns package:type/entry, so a missing sundayValue yields a message ending
    // in :id/sundayValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
