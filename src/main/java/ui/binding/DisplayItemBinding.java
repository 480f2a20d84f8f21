/*
 * Holds typed references to the two text views of the binding_display_item layout, a title and a
 * subtitle, under a LinearLayout root. inflate builds the layout and passes the root to bind. bind
 * finds both views by id, or throws naming the first one that is missing.
 */
package ui.binding;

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
 * Views of binding_display_item.
 */
public final class DisplayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView titleView;

  @NonNull
  public final SylarixTextView subtitleView;

  private DisplayItemBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView titleView, @NonNull SylarixTextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is left to the addView
    // below, when attachToParent is true.
    View root = inflater.inflate(R.layout.binding_display_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception below can name it. titleView is checked before
    // subtitleView.
    missingId: {
      id = R.id.titleView;
      SylarixTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      SylarixTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if both views were found but the root is not a LinearLayout.
      return new DisplayItemBinding((LinearLayout) rootView, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
