/*
 * Wraps the layout_image_description layout, whose root is a LinearLayout, and gives typed
 * non-null access to its six child views. inflate builds the view tree and hands it to bind, or a
 * caller passes an already inflated root straight to bind. bind looks up every child once, and the
 * binding keeps those references for as long as it lives.
 */
package app.layout;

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
import com.welsaza.android.sylarix.common.controls.SylarixEditText;

/**
 * Views of layout_image_description.
 */
public final class ImageDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnClear;

  @NonNull
  public final SylarixTextView btnSave;

  @NonNull
  public final SylarixTextView btnCamera;

  @NonNull
  public final SylarixEditText tvDescription;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SylarixTextView tvTitle;

  private ImageDescriptionBinding(@NonNull LinearLayout rootView, @NonNull View btnClear, @NonNull SylarixTextView btnSave, @NonNull SylarixTextView btnCamera, @NonNull SylarixEditText tvDescription, @NonNull ImageView ivImage, @NonNull SylarixTextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.btnCamera = btnCamera;
    this.tvDescription = tvDescription;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params apply to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_image_description, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order. A view that has the id but a different type fails with
    // ClassCastException at its assignment.
    missingId: {
      id = R.id.btnClear;
      View btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSave;
      SylarixTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      SylarixTextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      SylarixEditText tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SylarixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ImageDescriptionBinding((LinearLayout) rootView, btnClear, btnSave, btnCamera, tvDescription, ivImage, tvTitle);
    }
    // The full resource name makes the exception show which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
