/*
 * Gives typed access to the views of the databinding_same_day_combination layout: a warning text
 * and icon, a combinations view, a progress view, a RecyclerView, and an error area with heading
 * and message. inflate builds the layout without attaching it, adds it to the parent only on
 * request, and passes the root to bind. bind checks the eight children in declaration order and
 * throws on the first one missing, so a binding exists only when all are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of databinding_same_day_combination.
 */
public final class SameDayCombinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView warningText;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View combinations;

  @NonNull
  public final SylarixProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final SylarixTextView errorHeading;

  @NonNull
  public final SylarixTextView errorMessage;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private SameDayCombinationBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView warningText, @NonNull ImageView warningIcon, @NonNull View combinations, @NonNull SylarixProgressView progressView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout errorLayout, @NonNull SylarixTextView errorHeading, @NonNull SylarixTextView errorMessage) {
    this.rootView = rootView;
    this.warningText = warningText;
    this.warningIcon = warningIcon;
    this.combinations = combinations;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.errorLayout = errorLayout;
    this.errorHeading = errorHeading;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SameDayCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent; the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SameDayCombinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here so that the inflater returns the layout's own root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.databinding_same_day_combination, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SameDayCombinationBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that the error path reports the ID that failed.
    int id;
    missingId: {
      id = R.id.warningText;
      SylarixTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.combinations;
      // Accepts a view of any type with this ID, since the lookup target is View.
      View combinations = ViewBindings.findChildViewById(rootView, id);
      if (combinations == null) {
        break missingId;
      }

      id = R.id.progressView;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorHeading;
      SylarixTextView errorHeading = ViewBindings.findChildViewById(rootView, id);
      if (errorHeading == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      SylarixTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new SameDayCombinationBinding((LinearLayout) rootView, warningText, warningIcon, combinations, progressView, recyclerView, errorLayout, errorHeading, errorMessage);
    }
    // Reached only through a break; the resource name turns the numeric ID into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
