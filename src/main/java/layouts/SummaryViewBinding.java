/*
 * Wraps the inflated layouts_summary_view so callers get its five child views as typed fields
 * instead of looking them up by id. Both inflate overloads end in bind, which finds every required
 * child under the root and only then calls the private constructor. The binding therefore exists
 * only with all fields set, and never changes after that.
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

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layouts_summary_view.
 */
public final class SummaryViewBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final LinearLayout subtitlesContainer;

  @NonNull
  public final SylarixTextView titleView;

  @NonNull
  public final SylarixTextView valueView;

  @NonNull
  public final LinearLayout detailsTable;

  private SummaryViewBinding(@NonNull LinearLayout rootView, @NonNull View contentView, @NonNull LinearLayout subtitlesContainer, @NonNull SylarixTextView titleView, @NonNull SylarixTextView valueView, @NonNull LinearLayout detailsTable) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.subtitlesContainer = subtitlesContainer;
    this.titleView = titleView;
    this.valueView = valueView;
    this.detailsTable = detailsTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards. When attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layouts_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.subtitlesContainer;
      LinearLayout subtitlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      SylarixTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.valueView;
      SylarixTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.detailsTable;
      LinearLayout detailsTable = ViewBindings.findChildViewById(rootView, id);
      if (detailsTable == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new SummaryViewBinding((LinearLayout) rootView, contentView, subtitlesContainer, titleView, valueView, detailsTable);
    }
    // Turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
