/*
 * Binds the slide info layout: a secondary button, a frame View, a message text and an icon under
 * a LinearLayout root. bind looks up the four children in that order and throws a
 * NullPointerException naming the first absent one; when all are found it builds the binding. The
 * root is exposed twice, through getRoot and through the public root field.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of bindings_slide_info.
 */
public final class SlideInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView. The constructor assigns both from one argument, so
   * either reference reaches the same view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SylarixButton secondaryButton;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View frame;

  @NonNull
  public final SylarixTextView message;

  @NonNull
  public final ImageView icon;

  private SlideInfoBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton secondaryButton, @NonNull View frame, @NonNull SylarixTextView message, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.root = rootView;
    this.secondaryButton = secondaryButton;
    this.frame = frame;
    this.message = message;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params here; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bindings_slide_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.secondaryButton;
      SylarixButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.message;
      SylarixTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // icon is checked last, so it is reported missing only when the other three were found.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new SlideInfoBinding((LinearLayout) rootView, secondaryButton, frame, message, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
