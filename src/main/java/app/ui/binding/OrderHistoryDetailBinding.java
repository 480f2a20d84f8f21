/*
 * Binds the order history detail layout to typed fields: a button, an article list, a progress
 * view, a warning icon, three containers and an error text. The inflate methods and direct callers
 * all go through bind. bind resolves the eight ids one after another, and on the first missing one
 * it throws NullPointerException with that view's resource name. The private constructor is
 * reached only when all eight are present.
 */
package app.ui.binding;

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
 * Views of binding_order_history_detail.
 */
public final class OrderHistoryDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; stays private so the tree is exposed only as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton deliveryUrlButton;

  @NonNull
  public final ListView articleList;

  @NonNull
  public final SylarixProgressView progressMessage;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SylarixTextView errorText;

  /**
   * Called only from bind, once each of the eight views has been found.
   */
  private OrderHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton deliveryUrlButton, @NonNull ListView articleList, @NonNull SylarixProgressView progressMessage, @NonNull ImageView warningIcon, @NonNull LinearLayout detailContainer, @NonNull LinearLayout errorLayout, @NonNull LinearLayout contentLayout, @NonNull SylarixTextView errorText) {
    this.rootView = rootView;
    this.deliveryUrlButton = deliveryUrlButton;
    this.articleList = articleList;
    this.progressMessage = progressMessage;
    this.warningIcon = warningIcon;
    this.detailContainer = detailContainer;
    this.errorLayout = errorLayout;
    this.contentLayout = contentLayout;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree that has no parent yet and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the parent for layout parameters but keeps attachToRoot false, so the returned view is
    // the layout root that bind casts. Attaching is done separately below.
    View root = inflater.inflate(R.layout.binding_order_history_detail, parent, false);
    // If attachToParent is true with a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all eight ids. A wrong root type throws
   * ClassCastException, and a missing id throws NullPointerException.
   */
  @NonNull
  public static OrderHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so any break leaves the failing id behind. If warningIcon and
    // errorText were both missing, warningIcon is checked fourth and errorText eighth, so the
    // warningIcon id is reported.
    missingId: {
      id = R.id.deliveryUrlButton;
      SylarixButton deliveryUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUrlButton == null) {
        break missingId;
      }

      id = R.id.articleList;
      ListView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      id = R.id.progressMessage;
      SylarixProgressView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      SylarixTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // All eight views are known non-null here.
      return new OrderHistoryDetailBinding((LinearLayout) rootView, deliveryUrlButton, articleList, progressMessage, warningIcon, detailContainer, errorLayout, contentLayout, errorText);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
