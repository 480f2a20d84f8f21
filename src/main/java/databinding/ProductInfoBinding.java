/*
 * Binds the databinding_product_info layout: a LinearLayout root holding title and description
 * text views and three image views. Both inflate overloads inflate that layout and pass the tree
 * to bind. bind requires all five children and otherwise throws with the name of the first one
 * missing.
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
 * Views of databinding_product_info.
 */
public final class ProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final SylarixTextView descriptionText;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView subscriptionButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Called only from bind, with five non-null children.
   */
  private ProductInfoBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView titleText, @NonNull SylarixTextView descriptionText, @NonNull ImageView favoriteButton, @NonNull ImageView subscriptionButton, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.favoriteButton = favoriteButton;
    this.subscriptionButton = subscriptionButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent only determines layout parameters, and attaching
    // follows below when requested.
    View root = inflater.inflate(R.layout.databinding_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, from titleText first to shareButton last. If favoriteButton and
    // shareButton are both missing, id is R.id.favoriteButton at the break and shareButton is
    // never searched.
    missingId: {
      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      SylarixTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      // Each of the three image views is cast to ImageView on assignment, so a view of another
      // class under one of these ids throws ClassCastException.
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.subscriptionButton;
      ImageView subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new ProductInfoBinding((LinearLayout) rootView, titleText, descriptionText, favoriteButton, subscriptionButton, shareButton);
    }
    // getResourceName resolves the id against the root's Resources to give the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
