/*
 * View binding for an application world item: a ConstraintLayout root containing an image and a
 * title. Only two children are looked up by id; the content layout field is filled from the root
 * itself. bind throws with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class WorldItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SylarixTextView titleView;

  private WorldItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final ImageView imageView,
      @NonNull final SylarixTextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.application_world_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // contentLayout is the root view cast, not a looked-up child, so contentLayout and getRoot()
      // return the same object. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before any lookup runs.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.image_view;
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      SylarixTextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same instance already held in contentLayout.
      return new WorldItemBinding((ConstraintLayout) rootView, contentLayout, imageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
