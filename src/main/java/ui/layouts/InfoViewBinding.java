/*
 * Binds the info view layout to typed fields for its indicator, progress bar, header, footer and
 * five text views. inflate creates the layout from Layouts.info_view and passes its root to bind.
 * bind looks up each view by id in a fixed order and builds the binding only when all of them are
 * found. The first absent view stops the lookup, and a NullPointerException names that view's
 * resource.
 */
package ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixIndicatorTextView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import resources.Ids;
import resources.Layouts;

public final class InfoViewBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final SylarixIndicatorTextView indicatorText;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final LinearLayout headerLayout;

  public final SylarixTextView titleText;

  public final SylarixTextView subtitleText;

  public final SylarixTextView priceText;

  public final SylarixTextView statusText;

  public final LinearLayout footerLayout;

  public final SylarixTextView actionText;

  private InfoViewBinding(LinearLayout rootLayout, SylarixIndicatorTextView indicatorText,
      LinearLayout contentLayout, ProgressBar progressBar, LinearLayout headerLayout,
      SylarixTextView titleText, SylarixTextView subtitleText, SylarixTextView priceText,
      SylarixTextView statusText, LinearLayout footerLayout, SylarixTextView actionText) {
    this.rootLayout = rootLayout;
    this.indicatorText = indicatorText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static InfoViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added to the parent only when attachToParent is set, so
    // bind receives the layout's own root and not the parent.
    View root = inflater.inflate(Layouts.info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoViewBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this
    // sequence is reported.
    missingId: {
      id = Ids.indicator_text;
      SylarixIndicatorTextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = Ids.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Ids.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Ids.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Ids.title_text;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitleText is looked up under the label_text id, so a layout change must keep that id on
      // the subtitle view.
      id = Ids.label_text;
      SylarixTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.price_text;
      SylarixTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = Ids.status_text;
      SylarixTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = Ids.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // actionText is looked up under the detail_text id; here the field name and the id name
      // differ.
      id = Ids.detail_text;
      SylarixTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new InfoViewBinding((LinearLayout) rootView, indicatorText, contentLayout, progressBar,
          headerLayout, titleText, subtitleText, priceText, statusText, footerLayout, actionText);
    }
    // Example: if progress_bar is missing, indicator_text and content_layout are found, the block
    // exits at the third check, and the message names the progress_bar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
