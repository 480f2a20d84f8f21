package ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import branch.BranchEventView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layouts_heading.
 */
public final class HeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final SylarixTextView detailText;

  @NonNull
  public final SylarixTextView subtitleText;

  @NonNull
  public final View imageView;

  @NonNull
  public final SylarixTextView actionText;

  @NonNull
  public final SylarixTextView priceText;

  @NonNull
  public final SylarixTextView statusText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View progressBar;

  @NonNull
  public final BranchEventView indicatorText;

  private HeadingBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView titleText, @NonNull SylarixTextView detailText, @NonNull SylarixTextView subtitleText, @NonNull View imageView, @NonNull SylarixTextView actionText, @NonNull SylarixTextView priceText, @NonNull SylarixTextView statusText, @NonNull LinearLayout contentLayout, @NonNull View progressBar, @NonNull BranchEventView indicatorText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.actionText = actionText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layouts_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      SylarixTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      SylarixTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.imageView;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.actionText;
      SylarixTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.priceText;
      SylarixTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      SylarixTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.indicatorText;
      BranchEventView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      return new HeadingBinding((LinearLayout) rootView, titleText, detailText, subtitleText, imageView, actionText, priceText, statusText, contentLayout, progressBar, indicatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
