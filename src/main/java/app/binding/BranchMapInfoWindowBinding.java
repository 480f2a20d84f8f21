/*
 * Binds the branch info window layout, exposing address, image, location and name views beneath a
 * LinearLayout root. Callers with no container use inflateWithoutParent; others use inflate. Both
 * end in bind, which checks the four children in order and throws for the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class BranchMapInfoWindowBinding implements ViewBinding {
  private final LinearLayout root;

  public final SylarixTextView address;

  public final ImageView image;

  public final SylarixTextView location;

  public final SylarixTextView name;

  private BranchMapInfoWindowBinding(LinearLayout root, SylarixTextView address, ImageView image,
      SylarixTextView location, SylarixTextView name) {
    this.root = root;
    this.address = address;
    this.image = image;
    this.location = location;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout attributes are not applied. attach is false, so no addView is attempted.
   */
  public static BranchMapInfoWindowBinding inflateWithoutParent(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BranchMapInfoWindowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_branch_map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BranchMapInfoWindowBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run address, image, location, name; if both image and name are absent, the error
      // names the image id because it is checked first.
      id = R.id.branch_info_address;
      SylarixTextView address = ViewBindings.findChildViewById(rootView, R.id.branch_info_address);
      if (address == null) {
        break missingId;
      }

      id = R.id.branch_info_image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.branch_info_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.branch_info_location;
      SylarixTextView location = ViewBindings.findChildViewById(rootView, R.id.branch_info_location);
      if (location == null) {
        break missingId;
      }

      id = R.id.branch_info_name;
      SylarixTextView name = ViewBindings.findChildViewById(rootView, R.id.branch_info_name);
      if (name == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the binding keeps references to the views
      // found in the tree.
      return new BranchMapInfoWindowBinding((LinearLayout) rootView, address, image, location, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
