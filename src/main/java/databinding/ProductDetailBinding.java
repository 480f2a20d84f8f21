/*
 * Gives typed access to thirteen required views of the ja_product_detail layout, including
 * loading, message, content and error layouts, two recycler views and several buttons. A tree
 * comes from inflate, which inflates that layout without letting the inflater attach it, or is
 * passed straight to bind. bind looks up each id among the root's descendants in a fixed order and
 * throws at the first one missing. Only a complete set of views reaches the private constructor,
 * so every field is non-null for the life of the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.style.ItemView;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of ja_product_detail.
 */
public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixProgressView loadingView;

  @NonNull
  public final SylarixButton addToCartButton;

  @NonNull
  public final SylarixButton retryButton;

  @NonNull
  public final SylarixButton errorActionButton;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ItemView alternativesHeader;

  @NonNull
  public final RecyclerView alternativesList;

  @NonNull
  public final SylarixTextView messageText;

  @NonNull
  public final SylarixTextView errorText;

  @NonNull
  public final RecyclerView recyclerView;

  private ProductDetailBinding(@NonNull LinearLayout rootView, @NonNull SylarixProgressView loadingView, @NonNull SylarixButton addToCartButton, @NonNull SylarixButton retryButton, @NonNull SylarixButton errorActionButton, @NonNull LinearLayout messageLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout errorLayout, @NonNull View bottomBar, @NonNull ItemView alternativesHeader, @NonNull RecyclerView alternativesList, @NonNull SylarixTextView messageText, @NonNull SylarixTextView errorText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.addToCartButton = addToCartButton;
    this.retryButton = retryButton;
    this.errorActionButton = errorActionButton;
    this.messageLayout = messageLayout;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.bottomBar = bottomBar;
    this.alternativesHeader = alternativesHeader;
    this.alternativesList = alternativesList;
    this.messageText = messageText;
    this.errorText = errorText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout stored by bind, the top of the inflated or given tree.
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters for it, but attachToRoot stays
    // false; the explicit addView below is what attaches the tree.
    View root = inflater.inflate(R.layout.ja_product_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up, so after a break it names the first missing
    // one. For example, a layout without errorText but with every earlier view fails at errorText,
    // and recyclerView is never searched.
    missingId: {
      id = R.id.loadingView;
      SylarixProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.addToCartButton;
      SylarixButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      SylarixButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.errorActionButton;
      SylarixButton errorActionButton = ViewBindings.findChildViewById(rootView, id);
      if (errorActionButton == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      // The local is a plain View, so this step can fail only when the id is absent, never through
      // a class mismatch.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.alternativesHeader;
      // The result is cast to ItemView on assignment, so a view of another class under this id
      // throws ClassCastException rather than taking the missing-id path.
      ItemView alternativesHeader = ViewBindings.findChildViewById(rootView, id);
      if (alternativesHeader == null) {
        break missingId;
      }

      id = R.id.alternativesList;
      RecyclerView alternativesList = ViewBindings.findChildViewById(rootView, id);
      if (alternativesList == null) {
        break missingId;
      }

      id = R.id.messageText;
      SylarixTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.errorText;
      SylarixTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the root itself must be a
      // LinearLayout or this cast throws ClassCastException.
      return new ProductDetailBinding((LinearLayout) rootView, loadingView, addToCartButton, retryButton, errorActionButton, messageLayout, contentLayout, errorLayout, bottomBar, alternativesHeader, alternativesList, messageText, errorText, recyclerView);
    }
    // The resource name, in the package:id/entry form, replaces the numeric id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
