/*
 * Binds the theme world layout, whose root is a MotionLayout, to a header, an image view, a
 * recycler view, an inner content ConstraintLayout, title and description text views and a
 * progress view. bind looks up all seven children in sequence and fails on the first missing one.
 * inflate creates the tree, optionally attaches it and delegates to bind. Fields are set once in
 * the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentThemeWorldBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final ConstraintLayout header;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  /**
   * Looked up under R.id.root_view among the root's children, so despite that id it is a child
   * ConstraintLayout, distinct from the MotionLayout returned by getRoot.
   */
  public final ConstraintLayout contentRoot;

  public final SylarixTextView descriptionTextView;

  public final SylarixTextView titleTextView;

  /**
   * Required like every other child here, so a layout without this progress view cannot be bound
   * at all.
   */
  public final SylarixProgressView progressView;

  private FragmentThemeWorldBinding(MotionLayout rootView, ConstraintLayout header,
      ImageView imageView, RecyclerView recyclerView, ConstraintLayout contentRoot,
      SylarixTextView descriptionTextView, SylarixTextView titleTextView,
      SylarixProgressView progressView) {
    this.rootView = rootView;
    this.header = header;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.contentRoot = contentRoot;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
    this.progressView = progressView;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static FragmentThemeWorldBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The order is header, image, recycler, content root, description, title, progress; e.g. with
    // the header present but no image view, id holds R.id.image_view at the break and the message
    // names it, whatever the later views are.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      SylarixTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      SylarixTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wuerthprogress;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The MotionLayout cast is the last step, so a wrong root class is only detected once all
      // seven children have been found.
      return new FragmentThemeWorldBinding((MotionLayout) rootView, header, imageView, recyclerView,
          contentRoot, descriptionTextView, titleTextView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentThemeWorldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps bind's input the MotionLayout root.
    View root = inflater.inflate(R.layout.fragment_theme_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
