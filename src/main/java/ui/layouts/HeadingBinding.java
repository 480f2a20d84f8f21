/*
 * Wraps the layouts_heading layout: a LinearLayout root with two SylarixTextView children, a title
 * and a detail line. Callers inflate it through either inflate overload or pass an existing view
 * to bind. Both paths end in bind, which finds both children and fails at once if either is
 * absent.
 */
package ui.layouts;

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
 * Views of layouts_heading.
 */
public final class HeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final SylarixTextView detailText;

  private HeadingBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView titleText, @NonNull SylarixTextView detailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.detailText = detailText;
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
    // Passing the parent without attaching lets the inflater give the root the parent's layout
    // parameters, and the parent must then be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layouts_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it names the first missing child:
    // with titleText present and detailText absent, the message names detailText.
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

      return new HeadingBinding((LinearLayout) rootView, titleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
