/*
 * Binds the LinearLayout root of h9_item_row and its two children, a SylarixTextView and a View,
 * to final fields; inflate passes the new view tree to bind, which throws if either id is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of h9_item_row.
 */
public final class ItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView titleText;

  /**
   * Typed as plain View, so bind accepts any view class for this id and any class-specific methods
   * need a cast by the caller.
   */
  @NonNull
  public final View checkbox;

  private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView titleText, @NonNull View checkbox) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the row root itself; attaching to parent, if asked,
    // is done by addView.
    View root = inflater.inflate(R.layout.h9_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks titleText and then checkbox; a missing titleText ends the search before checkbox is
   * looked up, and the message names titleText.
   */
  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ItemRowBinding((LinearLayout) rootView, titleText, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
