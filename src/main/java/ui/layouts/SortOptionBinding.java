/*
 * Wraps the layouts_sort_option layout: a LinearLayout row with a title SylarixTextView and two
 * ImageViews, tickIcon and arrowIcon. Inflation and binding meet in bind, which looks up the three
 * children. It throws, naming the first absent one, rather than return a partly filled binding.
 */
package ui.layouts;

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
 * Views of layouts_sort_option.
 */
public final class SortOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final ImageView tickIcon;

  @NonNull
  public final ImageView arrowIcon;

  private SortOptionBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView titleText, @NonNull ImageView tickIcon, @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tickIcon = tickIcon;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating, so the root receives the parent's layout
    // parameters, but attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layouts_sort_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortOptionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the child that was
    // not found.
    int id;
    missingId: {
      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tickIcon;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      return new SortOptionBinding((LinearLayout) rootView, titleText, tickIcon, arrowIcon);
    }
    // Only reached by a break. The resource name turns the numeric id into a readable name, such
    // as the entry for arrowIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
