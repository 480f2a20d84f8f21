/*
 * Binds a LinearLayout-rooted panel holding two buttons, title, subtitle, detail and status texts,
 * an icon, a container and a progress view. inflate builds the layout without attaching it, adds
 * it to the parent only on request, then hands it to bind. bind looks up each child by id in a
 * fixed order and either returns a binding in which every field is non-null or throws, naming the
 * first id it could not find.
 */
package ui.bindings;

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
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.privacy.LayoutIds;
import app.res.ViewIds;

public final class ActionPanelBinding implements ViewBinding {
  /**
   * This is the inflated root itself, cast to LinearLayout in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton primaryButton;

  @NonNull
  public final SylarixButton secondaryButton;

  @NonNull
  public final SylarixTextView titleView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SylarixTextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SylarixTextView detailView;

  @NonNull
  public final SylarixTextView statusView;

  @NonNull
  public final SylarixProgressView progressView;

  private ActionPanelBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton primaryButton,
      @NonNull SylarixButton secondaryButton, @NonNull SylarixTextView titleView,
      @NonNull LinearLayout container, @NonNull SylarixTextView subtitleView,
      @NonNull ImageView iconView, @NonNull SylarixTextView detailView,
      @NonNull SylarixTextView statusView, @NonNull SylarixProgressView progressView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.container = container;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.detailView = detailView;
    this.statusView = statusView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view; adding happens explicitly below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(LayoutIds.gdprConsentFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Any break in this labeled block skips the return and lands on the exception code, so only a
    // complete lookup produces a binding.
    missingId: {
      id = ViewIds.actionButtonPrimary;
      SylarixButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.actionButtonSecondary;
      SylarixButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.actionPanelTitleView;
      SylarixTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The container is found under the listPanelHeader id, and the detail view below is found
      // under listPanelTitle; ListPanelBinding looks up those same ids.
      id = ViewIds.listPanelHeader;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.actionPanelSubtitleView;
      SylarixTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.listPanelIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.listPanelTitle;
      SylarixTextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.actionPanelStatusView;
      SylarixTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.listPanelProgress;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root is any other
      // view type.
      return new ActionPanelBinding((LinearLayout) rootView, primaryButton, secondaryButton,
          titleView, container, subtitleView, iconView, detailView, statusView, progressView);
    }
    // getResourceName turns the numeric id into its resource name for the message. Because lookups
    // stop at the first failure, when several views are missing only the earliest one in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
