/*
 * Holds the views of the aa_order_download layout: a LinearLayout root plus seven required
 * descendants, among them a list, a progress view, an action button and error views. inflate
 * creates the tree from that layout and hands it to bind. bind finds each child by id and passes
 * all of them to the private constructor. A missing child ends in an exception instead of a partly
 * filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of aa_order_download.
 */
public final class OrderDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingPaneLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ListView resultsList;

  @NonNull
  public final SylarixProgressView progressMessage;

  @NonNull
  public final SylarixButton actionButton;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final SylarixTextView errorText;

  /**
   * Stores the references bind found; because the constructor is private, bind is the only way to
   * get an instance.
   */
  private OrderDownloadBinding(@NonNull LinearLayout rootView, @NonNull SlidingPaneLayout drawerLayout, @NonNull FrameLayout fragmentContainer, @NonNull ListView resultsList, @NonNull SylarixProgressView progressMessage, @NonNull SylarixButton actionButton, @NonNull LinearLayout errorContainer, @NonNull SylarixTextView errorText) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.resultsList = resultsList;
    this.progressMessage = progressMessage;
    this.actionButton = actionButton;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false here; parent only supplies layout parameters, and attaching
    // is done separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.aa_order_download, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails with NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id. If both
    // progressMessage and errorText are missing, only progressMessage is reported, because the
    // lookups stop at the first failure.
    missingId: {
      id = R.id.drawerLayout;
      // The local is declared as SlidingPaneLayout, so a view of another class under this id
      // throws ClassCastException at this assignment.
      SlidingPaneLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.resultsList;
      ListView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.progressMessage;
      SylarixProgressView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SylarixButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      SylarixTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // All seven children exist by now; the root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new OrderDownloadBinding((LinearLayout) rootView, drawerLayout, fragmentContainer, resultsList, progressMessage, actionButton, errorContainer, errorText);
    }
    // Converts the id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
