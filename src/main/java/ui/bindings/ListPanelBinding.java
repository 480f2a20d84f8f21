/*
 * Binds a LinearLayout-rooted list panel: a header with icon and title, a message, a RecyclerView
 * of items, an action button, a footer and a progress view. inflate creates the layout detached,
 * attaches it to the parent only when asked, and passes it to bind. bind resolves eight children
 * by id in a fixed order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.privacy.LayoutIds;
import app.res.ViewIds;

public final class ListPanelBinding implements ViewBinding {
  /**
   * This is the layout root cast to LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SylarixTextView titleView;

  @NonNull
  public final SylarixTextView messageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SylarixButton actionButton;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final SylarixProgressView progressView;

  private ListPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerContainer,
      @NonNull ImageView iconView, @NonNull SylarixTextView titleView,
      @NonNull SylarixTextView messageView, @NonNull RecyclerView recyclerView,
      @NonNull SylarixButton actionButton, @NonNull LinearLayout footerContainer,
      @NonNull SylarixProgressView progressView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.footerContainer = footerContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand below. Passing true for
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.privacySettingsFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress; if a lookup fails, it is the one named in the error.
    int id;
    // Each null result breaks out of this block to the error path below; the return at the end of
    // the block is reached only when every lookup succeeds.
    missingId: {
      id = ViewIds.listPanelHeader;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.listPanelIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.listPanelTitle;
      SylarixTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.listPanelMessage;
      SylarixTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The items list must be a RecyclerView; the binding does not set an adapter or layout
      // manager on it.
      id = ViewIds.listPanelItems;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.listPanelAction;
      SylarixButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.listPanelFooter;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ViewIds.listPanelProgress;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root class fails with
      // ClassCastException.
      return new ListPanelBinding((LinearLayout) rootView, headerContainer, iconView, titleView,
          messageView, recyclerView, actionButton, footerContainer, progressView);
    }
    // For example, if the title lookup fails, id still holds ViewIds.listPanelTitle, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
