/*
 * Holds typed references to one screen layout's views so callers use fields instead of repeated
 * findViewById calls. inflate creates the layout from ResValuesThree.firstValue and passes it to
 * bind. bind looks up nine required children by id under the root and constructs the binding only
 * when every one is present. Otherwise it throws, naming the missing view's resource. The root
 * itself must be a RelativeLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.widget.FloatingSearchView;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import res.ResIds;
import resourcevalues.ResValuesThree;

public final class ScreenContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the child views, in contrast, are public final fields set once in the
   * constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final SylarixButton actionButton;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SylarixProgressView progressView;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private ScreenContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull ImageView icon,
      @NonNull SylarixTextView titleText, @NonNull SylarixButton actionButton,
      @NonNull LinearLayout footerContainer, @NonNull RecyclerView recyclerView,
      @NonNull FloatingSearchView searchView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SylarixProgressView progressView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.icon = icon;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.footerContainer = footerContainer;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.coordinatorLayout = coordinatorLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards; parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(ResValuesThree.firstValue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenContentBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the lookup with its id
    int id;
    // A break missingId leaves this block and skips the return, so the code below runs only when
    // some lookup came back null.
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

      id = ResIds.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResIds.actionButton;
      SylarixButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResIds.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ResIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResIds.searchView;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ResIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ResIds.progressView;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ScreenContentBinding((RelativeLayout) rootView, headerContainer, icon, titleText,
          actionButton, footerContainer, recyclerView, searchView, coordinatorLayout,
          progressView);
    }
    // id still holds the failed lookup. For example, if searchView is absent, the first six
    // lookups pass and the message names the searchView resource. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
