/*
 * Collects the six required views of bindings_glue_finder: a list, a progress view, a continue
 * button, a hint layout, an icon and a title text. inflate builds the layout and passes its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind resolves the views in a
 * fixed order and stops at the first gap, throwing with that view's resource name. A returned
 * binding has every field set.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of bindings_glue_finder.
 */
public final class GlueFinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SylarixProgressView loadingView;

  @NonNull
  public final SylarixButton continueButton;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SylarixTextView titleText;

  private GlueFinderBinding(@NonNull LinearLayout rootView, @NonNull ListView listView, @NonNull SylarixProgressView loadingView, @NonNull SylarixButton continueButton, @NonNull LinearLayout hintLayout, @NonNull ImageView iconView, @NonNull SylarixTextView titleText) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingView = loadingView;
    this.continueButton = continueButton;
    this.hintLayout = hintLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlueFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is not attached, and the root's layout attributes are not applied
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlueFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the inflated root itself for bind. The
    // parent, if any, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.bindings_glue_finder, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlueFinderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the code after this block knows which
    // view was missing. Views checked later are not reported.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SylarixProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      SylarixButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root has to be a LinearLayout, or this cast throws ClassCastException.
      return new GlueFinderBinding((LinearLayout) rootView, listView, loadingView, continueButton, hintLayout, iconView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
