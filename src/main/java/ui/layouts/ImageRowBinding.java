/*
 * Binds the image row layout to typed view fields: inflate creates the layout, and bind looks up
 * an image view and two text views by id. If a view is missing, a NullPointerException names that
 * view's resource.
 */
package ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import resources.Ids;
import resources.Layouts;

public final class ImageRowBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final ImageView imageView;

  public final SylarixTextView titleText;

  public final SylarixTextView subtitleText;

  private ImageRowBinding(LinearLayout rootLayout, ImageView imageView, SylarixTextView titleText,
      SylarixTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ImageRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added to the parent only when asked, so bind receives the
    // row's own root and not the parent.
    View root = inflater.inflate(Layouts.image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageRowBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = Ids.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.label_text;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.detail_text;
      SylarixTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ImageRowBinding((LinearLayout) rootView, imageView, titleText, subtitleText);
    }
    // Example: if label_text is absent, the block exits at the second check, and the message names
    // the label_text resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
