/*
 * Binds the dashboard recommendation screen under a LinearLayout root: a recommendation list, an
 * error area with image and message, and a progress view. bind checks list, error layout, error
 * image, error message, then progress, and throws for the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class DashboardRecoBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Found by R.id.dashboard_reco_list, the first id checked.
   */
  public final RecyclerView recoList;

  /**
   * errorImage and errorMessage are also looked up from rootView, so bind does not check that they
   * sit inside this view.
   */
  public final LinearLayout errorLayout;

  public final ImageView errorImage;

  public final SylarixTextView errorMessage;

  public final SylarixProgressView progress;

  private DashboardRecoBinding(LinearLayout root, RecyclerView recoList,
      LinearLayout errorLayout, ImageView errorImage, SylarixTextView errorMessage,
      SylarixProgressView progress) {
    this.root = root;
    this.recoList = recoList;
    this.errorLayout = errorLayout;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.progress = progress;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DashboardRecoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false applies parent-based layout params without adding the
    // view; the add follows only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard_reco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardRecoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dashboard_reco_list;
      RecyclerView recoList = ViewBindings.findChildViewById(rootView, R.id.dashboard_reco_list);
      if (recoList == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.error);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, R.id.error_image);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      SylarixTextView errorMessage = ViewBindings.findChildViewById(rootView, R.id.error_message);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.wuerthprogress;
      SylarixProgressView progress = ViewBindings.findChildViewById(rootView, R.id.wuerthprogress);
      if (progress == null) {
        break missingId;
      }

      // The root and the five children must be of the declared types, or a ClassCastException is
      // thrown here or at the typed lookups.
      return new DashboardRecoBinding((LinearLayout) rootView, recoList, errorLayout,
          errorImage, errorMessage, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
