/*
 * Binds the position_item_view layout: a CardView root holding price and unit text views, a
 * LinearLayout under R.id.priceContainer, a product image and a name text view. inflate creates
 * the card without attaching it, adds it to parent when asked, and calls bind. bind finds the five
 * children by id under the card and either returns a binding over them or throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class PositionItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SylarixTextView price;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final SylarixTextView priceUnit;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final SylarixTextView productName;

  private PositionItemViewBinding(@NonNull CardView rootView, @NonNull SylarixTextView price,
      @NonNull LinearLayout priceContainer, @NonNull SylarixTextView priceUnit,
      @NonNull ImageView productImage, @NonNull SylarixTextView productName) {
    this.rootView = rootView;
    this.price = price;
    this.priceContainer = priceContainer;
    this.priceUnit = priceUnit;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checked in the order price, priceContainer, priceUnit, productImage, productName; id keeps
    // the value of the failing step, so a card lacking productImage yields a message ending in
    // id/productImage.
    missingId: {
      id = R.id.price;
      SylarixTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      SylarixTextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      SylarixTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException even when all
      // children exist.
      return new PositionItemViewBinding((CardView) rootView, price, priceContainer, priceUnit,
          productImage, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PositionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce fitting layout params; the inflater itself
    // never attaches the card.
    View root = inflater.inflate(R.layout.position_item_view, parent, false);
    // With attachToParent true the card is added to parent before bind runs, and a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
