/*
 * Gives typed access to the views of the h9_base_mapper layout: a LinearLayout root that is also
 * exposed as container, a text view and an icon. Only the three-argument inflate exists, so
 * callers always choose a parent and an attach flag. bind then checks text and icon and throws
 * naming the first missing ID.
 */
package databinding;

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

/**
 * Views of h9_base_mapper, the label and icon of SylarixSelect.
 */
public final class SylarixSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SylarixTextView text;

  @NonNull
  public final ImageView icon;

  private SylarixSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull SylarixTextView text, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SylarixSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; only the optional addView below attaches it.
    View root = inflater.inflate(R.layout.h9_base_mapper, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SylarixSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so container and getRoot return the same object. A root
      // that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text;
      // Only descendants are searched, so the root cannot satisfy this lookup.
      SylarixTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new SylarixSelectBinding((LinearLayout) rootView, container, text, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
