/*
 * View binding for the photo layout, whose single required child is a zoomable PhotoView inside a
 * LinearLayout root. inflate inflates without attaching, optionally adds the view to the parent,
 * then calls bind, which finds the child or throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class PhotoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private PhotoBinding(@NonNull final LinearLayout rootView, @NonNull final PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_images_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.photoView;
      // findChildViewById searches the root's children, not the root itself. A PhotoView used as
      // the layout root would therefore not be found, and bind would throw.
      PhotoView photoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new PhotoBinding((LinearLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
