/*
 * Binds the dashboard detail screen under a LinearLayout root: a list, an error area with image
 * and message, and a progress view. inflate creates the tree and bind locates the five children in
 * order. It returns a binding only if every one is found, and otherwise throws with the name of
 * the first missing id.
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

public final class DashboardDetailBinding implements ViewBinding {
  private final LinearLayout root;

  public final RecyclerView detailList;

  /**
   * Found by R.id.error. errorImage and errorMessage are searched from the root, not from inside
   * this layout, so bind does not require them to be its children.
   */
  public final LinearLayout errorLayout;

  public final ImageView errorImage;

  public final SylarixTextView errorMessage;

  public final SylarixProgressView progress;

  private DashboardDetailBinding(LinearLayout root, RecyclerView detailList,
      LinearLayout errorLayout, ImageView errorImage, SylarixTextView errorMessage,
      SylarixProgressView progress) {
    this.root = root;
    this.detailList = detailList;
    this.errorLayout = errorLayout;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.progress = progress;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DashboardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only for layout params; the explicit addView below runs when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dashboard_detail_list;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, R.id.dashboard_detail_list);
      if (detailList == null) {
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

      // Progress is checked last, so its id appears in the error only when the other four children
      // were all found.
      id = R.id.wuerthprogress;
      SylarixProgressView progress = ViewBindings.findChildViewById(rootView, R.id.wuerthprogress);
      if (progress == null) {
        break missingId;
      }

      return new DashboardDetailBinding((LinearLayout) rootView, detailList, errorLayout,
          errorImage, errorMessage, progress);
    }
    // Reached only through a break; the recorded id is turned into a readable name and the failure
    // surfaces as a NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
