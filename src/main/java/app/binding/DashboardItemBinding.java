/*
 * Wraps an inflated view_dashboard_item layout and exposes its image, title, description and two
 * inner linear layouts as typed fields. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind looks up each required child by id
 * and either builds the binding or throws, naming the first id it could not find. Callers read the
 * public fields after construction, and the root itself is reachable only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class DashboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child with id dashboard_description; this field, image and title drop the dashboard_
   * prefix that their ids carry.
   */
  @NonNull
  public final SylarixTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout dashboardTextContainer;

  @NonNull
  public final SylarixTextView title;

  /**
   * Child found by id rootLayout_view among the root's children, so it is a separate view from the
   * one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayoutView;

  private DashboardItemBinding(@NonNull LinearLayout rootView,
      @NonNull SylarixTextView dashboardDescription, @NonNull ImageView dashboardImage,
      @NonNull LinearLayout dashboardTextContainer, @NonNull SylarixTextView dashboardTitle,
      @NonNull LinearLayout rootLayoutView) {
    this.rootView = rootView;
    this.description = dashboardDescription;
    this.image = dashboardImage;
    this.dashboardTextContainer = dashboardTextContainer;
    this.title = dashboardTitle;
    this.rootLayoutView = rootLayoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters, and the view is
    // attached below, so both paths give bind the same root. When attachToParent is true, parent
    // must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.view_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view. For
    // example, if dashboard_image is absent the block exits there, the exception names that id,
    // and the last three lookups never run.
    missingId: {
      id = R.id.dashboard_description;
      SylarixTextView dashboardDescription = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDescription == null) {
        break missingId;
      }

      id = R.id.dashboard_image;
      ImageView dashboardImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImage == null) {
        break missingId;
      }

      id = R.id.dashboard_text_container;
      LinearLayout dashboardTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTextContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_title;
      SylarixTextView dashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTitle == null) {
        break missingId;
      }

      id = R.id.rootLayout_view;
      LinearLayout rootLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the layout's top view to be a
      // LinearLayout and throws a ClassCastException otherwise.
      return new DashboardItemBinding((LinearLayout) rootView, dashboardDescription, dashboardImage,
          dashboardTextContainer, dashboardTitle, rootLayoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
