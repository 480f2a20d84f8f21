/*
 * View binding for a list screen whose root is a RelativeLayout: inflate builds the layout and
 * hands it to bind, which finds the header container, icon, title text, list view and progress
 * view by id and keeps them in public final fields. A child that is not found makes bind throw
 * instead of leaving a null field, so holders of a binding can use every field without a check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import res.ResIds;
import resourcevalues.ResValuesThree;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SylarixProgressView progressView;

  private ListScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull ImageView icon,
      @NonNull SylarixTextView titleText, @NonNull ListView listView,
      @NonNull SylarixProgressView progressView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.icon = icon;
    this.titleText = titleText;
    this.listView = listView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout itself; attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResValuesThree.secondValue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the lookup with its id
    int id;
    missingId: {
      id = ResIds.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The titleText field is looked up under the headerText id.
      id = ResIds.headerText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResIds.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResIds.progressView;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding any other kind of root throws
      // ClassCastException.
      return new ListScreenBinding((RelativeLayout) rootView, headerContainer, icon, titleText,
          listView, progressView);
    }
    // Reached only through a break; the resource name of the last id tried goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
