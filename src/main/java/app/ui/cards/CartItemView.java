/*
 * Renders one shopping-cart line in an inflated CartItemBinding layout. bind copies fields from a
 * CartItem into the views and chooses visibility per field. It wires clicks to a CartItemListener
 * through small static helpers. Two of the icons get enlarged touch areas:
 * setExpandedClickListener posts to the parent view, and expandTouchArea then widens the icon's
 * hit rectangle and registers it with a CompositeTouchDelegate.
 */
package app.ui.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.CartDisplayItem.CartItem;

import app.style.StyleConfig;
import app.style.TextFormatter;

import app.sylarix.ui.CompositeTouchDelegate;

import app.feedback.LoadingSpinner;

import ui.layouts.CartItemBinding;

public class CartItemView extends LinearLayout {

    private final CartItemBinding binding;

    public CartItemView(Context context) {
        super(context);
        // Passing this with attachToParent true puts the inflated layout inside this LinearLayout.
        binding = CartItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static CartItemView create(Context context) {
        return new CartItemView(context);
    }

    /**
     * These helpers ignore the clicked view and forward only the item, so each lambda in bind
     * keeps the item it was created with.
     */
    private static void notifyItemInfo(CartItemListener l, CartItem item, View view) {
        l.onItemInfo(item);
    }

    private static void notifyAdditionCosts(CartItemListener l, CartItem item, View view) {
        l.onAdditionCosts(item);
    }

    private static void notifyDelete(CartItemListener l, CartItem item, View view) {
        l.onDelete(item);
    }

    private static void notifyAmountChange(CartItemListener l, CartItem item, View view) {
        l.onAmountChange(item);
    }

    private static void notifyScalePrices(CartItemListener l, CartItem item, View view) {
        l.onScalePrices(item);
    }

    /**
     * Most fields are set or hidden in both branches, so a view that is reused for another item
     * does not keep state from the previous one. Returns this for chaining.
     */
    public CartItemView bind(CartItem item, CartItemListener listener) {

        // An image URL that is not https carries the Base64-encoded image data itself
        if (item.getImageUrl() != null && !item.getImageUrl().startsWith("https")) {
            // A null URL skips this branch and goes to Glide as null. A string that is not valid
            // Base64 makes decode throw IllegalArgumentException.
            byte[] decodedString = Base64.decode(item.getImageUrl(), Base64.DEFAULT);
            Glide.with(getContext()).load(decodedString).placeholder(new LoadingSpinner(getContext())).into(binding.productImage);
        } else {
            Glide.with(getContext()).load(item.getImageUrl()).placeholder(new LoadingSpinner(getContext())).into(binding.productImage);
        }

        binding.productName.setText(item.getName() != null ? TextFormatter.format(item.getName()) : null);

        binding.articleNumber.setText(item.getArticleNo());
        // Items whose second identifier is "NO_SCAN" show the article number in the warning style.
        if ("NO_SCAN".equals(item.getIdentifier2())) {
            binding.articleNumber.setStyle("subtitleWarning");
        } else {
            binding.articleNumber.setStyle("subtitle");
        }

        // The designation appears only when there is no USP text, so the two are never shown
        // together, and the USP text takes precedence.
        if (item.getUspText() == null && item.getDesignation() != null) {
            binding.designation.setText(TextFormatter.format(item.getDesignation()));
            binding.designation.setVisibility(VISIBLE);
        } else {
            binding.designation.setVisibility(GONE);
        }

        if (item.getUspText() != null) {
            binding.uspText.setText(item.getUspText());
            binding.uspText.setVisibility(VISIBLE);
        } else {
            binding.uspText.setVisibility(GONE);
        }

        // Disabled, encore and supplementary-supplier items get no image click, so item info
        // cannot be opened for them.
        if (item.isDisabled() || item.isEncoreArticle() || item.isSupplementarySupplierItem()) {
            binding.productImage.setOnClickListener(null);
        } else {
            binding.productImage.setOnClickListener(v -> notifyItemInfo(listener, item, v));
        }

        if (item.getPositionText() != null && item.getPositionText().length() > 0) {
            binding.positionText.setVisibility(VISIBLE);
            binding.positionText.setText(item.getPositionText());
        } else {
            binding.positionText.setVisibility(GONE);
        }
        if (item.getCostCenter() != null && item.getCostCenter().length() > 0) {
            binding.costCenter.setVisibility(VISIBLE);
            binding.costCenter.setText(item.getCostCenter());
        } else {
            binding.costCenter.setVisibility(GONE);
        }

        if (item.getAvailability() != null) {
            binding.availabilityView.setVisibility(VISIBLE);
            binding.availabilityView.setIndicatorText(item.getAvailability().getDescription());
            // A missing color falls back to 0, which is a fully transparent color int. A string
            // that parseColor does not recognise throws IllegalArgumentException.
            int colorValue = item.getAvailability().getColor() != null ? Color.parseColor(item.getAvailability().getColor()) : 0;
            binding.availabilityView.setIndicatorColor(colorValue);
        } else {
            binding.availabilityView.setVisibility(GONE);
        }


        if (item.isPricesLoading()) {
            // INVISIBLE keeps the price's space in the layout while the spinner shows. Once
            // loaded, an empty or null price is set to GONE instead.
            binding.price.setVisibility(INVISIBLE);
            binding.priceLoadingIndicator.setVisibility(VISIBLE);
        } else {
            binding.price.setText(item.getPrice());
            binding.priceLoadingIndicator.setVisibility(GONE);
            if (item.getPrice() != null && item.getPrice().length() > 0) {
                binding.price.setVisibility(VISIBLE);
            } else {
                binding.price.setVisibility(GONE);
            }
        }

        if (item.isAvailabilityLoading()) {
            binding.availabilityLoadingText.setVisibility(VISIBLE);
            binding.availabilityLoadingText.setText(item.getAvailabilityLoadingText());
        } else {
            binding.availabilityLoadingText.setVisibility(GONE);
        }

        if (item.getTax() != null) {
            binding.tax.setText(item.getTax());
            binding.tax.setVisibility(VISIBLE);
        } else {
            binding.tax.setVisibility(GONE);
        }

        if (item.getAdditionCostItems() != null && item.getAdditionCostItems().size() > 0) {
            binding.additionCostsIcon.setVisibility(VISIBLE);
            // Uses the enlarged touch area, so taps near the small icon also count.
            setExpandedClickListener(binding.additionCostsIcon, v -> notifyAdditionCosts(listener, item, v));
        } else {
            binding.additionCostsIcon.setVisibility(GONE);
        }
        if (item.isDeleteIconVisible()) {
            binding.deleteIcon.setVisibility(VISIBLE);
            setExpandedClickListener(binding.deleteIcon, v -> notifyDelete(listener, item, v));
        } else {
            binding.deleteIcon.setVisibility(GONE);
        }
        binding.amountView.setText(item.getAmount());
        // The amount view is disabled and its click removed together, so a disabled amount cannot
        // trigger onAmountChange.
        binding.amountView.setEnabled(!item.isAmountChangeDisabled());
        if (item.isAmountChangeDisabled()) {
            binding.amountView.setOnClickListener(null);
        } else {
            binding.amountView.setOnClickListener(v -> notifyAmountChange(listener, item, v));
        }

        if (item.isFromQuote()) {
            binding.quoteInfo.setText(item.getQuoteInfo());
            binding.quoteInfo.setTextColor(Color.parseColor(StyleConfig.getAccentColor()));
            binding.quoteInfo.setVisibility(VISIBLE);
        } else {
            binding.quoteInfo.setVisibility(GONE);
        }
        // Only the layout is hidden in the else branch; the button's earlier click listener
        // remains set but cannot be reached while hidden.
        if (item.getScalePriceInfos() != null) {
            binding.scalePriceLayout.setVisibility(VISIBLE);

            binding.scalePriceText.setText(item.getScalePriceText());
            binding.scalePriceText.setTextColor(Color.parseColor(StyleConfig.getPrimaryColor()));
            binding.scalePriceButton.setOnClickListener(v -> notifyScalePrices(listener, item, v));
        } else {
            binding.scalePriceLayout.setVisibility(GONE);
        }
        return this;
    }

    // Enlarges the view's touch area beyond its bounds and registers it on the parent's delegate
    private static void expandTouchArea(View view, CompositeTouchDelegate delegate, OnClickListener l) {
        final Rect parentRect = new Rect();
        view.getHitRect(parentRect);
        // Expands the rect by 100 px up, 150 left, 150 down and 100 right; a hit rect of
        // (0,0,48,48) becomes (-150,-100,148,198).
        parentRect.top -= 100;
        parentRect.left -= 150;
        parentRect.bottom += 150;
        parentRect.right += 100;
        final TouchDelegate touchDelegate = new TouchDelegate(parentRect, view);
        delegate.addDelegate(touchDelegate);
        view.setOnClickListener(l);
    }

    private void setExpandedClickListener(final View view, final OnClickListener listener) {
        // The view must already have a parent; otherwise post on the null parent throws a
        // NullPointerException.
        final View parent = (View) view.getParent();
        final CompositeTouchDelegate delegate = new CompositeTouchDelegate(parent);
        // Posting defers the work until the parent has run a layout pass, so getHitRect reads real
        // bounds rather than zeros.
        parent.post(() -> expandTouchArea(view, delegate, listener));
    }

    /**
     * Each callback receives only the cart item whose control was tapped.
     */
    public interface CartItemListener {
        void onAmountChange(CartDisplayItem.CartItem item);

        void onItemInfo(CartDisplayItem.CartItem item);

        void onAdditionCosts(CartDisplayItem.CartItem item);

        void onScalePrices(CartDisplayItem.CartItem item);

        void onDelete(CartDisplayItem.CartItem item);
    }
}
