/*
 * Holds typed references to the 19 views of the layouts_cart_item layout. These are the product
 * image and name, article number, designation, usp, position and cost center texts, price and tax
 * texts, the availability views, the delete and addition-cost icons, an amount selector, quote
 * info and a scale price group. inflate builds the layout and passes its root to bind. bind looks
 * up each view by id in field order, throws on the first missing one with its resource name, and
 * otherwise wraps them all. Every field is final and non-null once built, so code that uses a
 * binding can read any view without null checks.
 */
package ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixIndicatorTextView;
import com.welsaza.android.sylarix.common.controls.SylarixSelect;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layouts_cart_item.
 */
public final class CartItemBinding implements ViewBinding {
  /**
   * Root of the row layout. bind casts the passed view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final SylarixTextView productName;

  @NonNull
  public final SylarixTextView articleNumber;

  @NonNull
  public final SylarixTextView designation;

  @NonNull
  public final SylarixTextView uspText;

  @NonNull
  public final SylarixTextView positionText;

  @NonNull
  public final SylarixTextView costCenter;

  /**
   * Typed as SylarixIndicatorTextView, a different control from the plain text views around it.
   */
  @NonNull
  public final SylarixIndicatorTextView availabilityView;

  @NonNull
  public final SylarixTextView price;

  /**
   * Held as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View priceLoadingIndicator;

  @NonNull
  public final SylarixTextView availabilityLoadingText;

  @NonNull
  public final SylarixTextView tax;

  @NonNull
  public final ImageView additionCostsIcon;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Typed as SylarixSelect rather than as a text view.
   */
  @NonNull
  public final SylarixSelect amountView;

  @NonNull
  public final SylarixTextView quoteInfo;

  /**
   * A LinearLayout group. scalePriceText and scalePriceButton are looked up separately from the
   * root, not from within this layout.
   */
  @NonNull
  public final LinearLayout scalePriceLayout;

  @NonNull
  public final SylarixTextView scalePriceText;

  @NonNull
  public final SylarixButton scalePriceButton;

  /**
   * Private, and reached only from bind after all 19 lookups returned non-null views.
   */
  private CartItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImage, @NonNull SylarixTextView productName, @NonNull SylarixTextView articleNumber, @NonNull SylarixTextView designation, @NonNull SylarixTextView uspText, @NonNull SylarixTextView positionText, @NonNull SylarixTextView costCenter, @NonNull SylarixIndicatorTextView availabilityView, @NonNull SylarixTextView price, @NonNull View priceLoadingIndicator, @NonNull SylarixTextView availabilityLoadingText, @NonNull SylarixTextView tax, @NonNull ImageView additionCostsIcon, @NonNull ImageView deleteIcon, @NonNull SylarixSelect amountView, @NonNull SylarixTextView quoteInfo, @NonNull LinearLayout scalePriceLayout, @NonNull SylarixTextView scalePriceText, @NonNull SylarixButton scalePriceButton) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
    this.articleNumber = articleNumber;
    this.designation = designation;
    this.uspText = uspText;
    this.positionText = positionText;
    this.costCenter = costCenter;
    this.availabilityView = availabilityView;
    this.price = price;
    this.priceLoadingIndicator = priceLoadingIndicator;
    this.availabilityLoadingText = availabilityLoadingText;
    this.tax = tax;
    this.additionCostsIcon = additionCostsIcon;
    this.deleteIcon = deleteIcon;
    this.amountView = amountView;
    this.quoteInfo = quoteInfo;
    this.scalePriceLayout = scalePriceLayout;
    this.scalePriceText = scalePriceText;
    this.scalePriceButton = scalePriceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes have no parent to build params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent to get layout params, but with attach set to false. Attaching
    // happens only through addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.layouts_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the inflated root to bind, which throws if any of the 19 ids is absent.
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.productImage;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent.
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      SylarixTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.articleNumber;
      SylarixTextView articleNumber = ViewBindings.findChildViewById(rootView, id);
      if (articleNumber == null) {
        break missingId;
      }

      id = R.id.designation;
      SylarixTextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.uspText;
      SylarixTextView uspText = ViewBindings.findChildViewById(rootView, id);
      if (uspText == null) {
        break missingId;
      }

      id = R.id.positionText;
      SylarixTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.costCenter;
      SylarixTextView costCenter = ViewBindings.findChildViewById(rootView, id);
      if (costCenter == null) {
        break missingId;
      }

      id = R.id.availabilityView;
      SylarixIndicatorTextView availabilityView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityView == null) {
        break missingId;
      }

      id = R.id.price;
      SylarixTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLoadingIndicator;
      // Looked up as View, so a view of any type under this id passes.
      View priceLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priceLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.availabilityLoadingText;
      SylarixTextView availabilityLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLoadingText == null) {
        break missingId;
      }

      id = R.id.tax;
      SylarixTextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.additionCostsIcon;
      ImageView additionCostsIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionCostsIcon == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.amountView;
      // The generic lookup returns the declared type. A view of another class under this id throws
      // ClassCastException here rather than returning null.
      SylarixSelect amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.quoteInfo;
      SylarixTextView quoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (quoteInfo == null) {
        break missingId;
      }

      id = R.id.scalePriceLayout;
      LinearLayout scalePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (scalePriceLayout == null) {
        break missingId;
      }

      id = R.id.scalePriceText;
      SylarixTextView scalePriceText = ViewBindings.findChildViewById(rootView, id);
      if (scalePriceText == null) {
        break missingId;
      }

      id = R.id.scalePriceButton;
      SylarixButton scalePriceButton = ViewBindings.findChildViewById(rootView, id);
      if (scalePriceButton == null) {
        break missingId;
      }

      // Reached only if all 19 lookups succeeded. The root cast still throws if the root is not a
      // LinearLayout.
      return new CartItemBinding((LinearLayout) rootView, productImage, productName, articleNumber, designation, uspText, positionText, costCenter, availabilityView, price, priceLoadingIndicator, availabilityLoadingText, tax, additionCostsIcon, deleteIcon, amountView, quoteInfo, scalePriceLayout, scalePriceText, scalePriceButton);
    }
    // Only the first missing id is reported. For a layout lacking both tax and deleteIcon, the
    // message names tax, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
