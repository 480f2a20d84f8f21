/*
 * Binds the view_general_themelandheading layout and exposes an image view plus title and
 * description text views. inflate creates the tree unattached, optionally adds it to parent and
 * delegates to bind. bind looks up imageView, textviewDescription and textviewTitle in that order
 * and throws, naming the first one it cannot find.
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

public final class ThemeLandHeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the view with id textviewDescription. title likewise holds textviewTitle, so the field
   * names and id names differ.
   */
  @NonNull
  public final SylarixTextView description;

  @NonNull
  public final SylarixTextView title;

  private ThemeLandHeadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull SylarixTextView textviewDescription, @NonNull SylarixTextView textviewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.description = textviewDescription;
    this.title = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeLandHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps the returned root as the inflated
    // view rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_general_themelandheading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeLandHeadingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      SylarixTextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      SylarixTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root must be a LinearLayout for this
      // cast to succeed.
      return new ThemeLandHeadingBinding((LinearLayout) rootView, imageView, textviewDescription,
          textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
