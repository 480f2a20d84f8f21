/*
 * Turns a shopping-cart response into the flat, ordered list of rows that a cart screen renders.
 * build walks the main cart's items, then adds an optional coupon row and subtotal, then a title,
 * items and an optional subtotal for each supplier, and then an overall total. Last, it slots
 * validation rows in after the rows they refer to. Item rows for the main cart and for supplier
 * carts both start from createCartItem. Price rows appear only when the user's settings enable
 * price display.
 */
package app.mapping;

import com.torlera.core.models.presenters.CartCouponState;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.EncoreActionsResponse;
import com.torlera.core.models.services.GetFavoritesResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetShoppingCartResponse.BaseItem;
import com.torlera.core.models.services.GetShoppingCartResponse.SupplierCart;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.helpers.AdditionCostItem;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.CartDisplayItem.CartCouponItem;
import com.torlera.core.models.views.CartDisplayItem.CartItem;
import com.torlera.core.models.views.CartDisplayItem.CartSummaryItem;
import com.torlera.core.models.views.CartDisplayItem.CartValidationItem;
import com.torlera.core.models.views.CartDisplayItem.SupplierCartTitle;
import com.torlera.core.models.views.SummaryInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.shop.AmountPickerUtils;
import app.shop.AvailabilityStatusMapper;
import app.shop.CartTotals;
import app.shop.CostUnitUtils;
import app.shop.CouponGate;
import app.shop.EncoreHelper;
import app.shop.FavoriteLookup;
import app.shop.PriceDisplay;
import app.shop.PriceFormatter;
import app.shop.StringPicker;
import app.shop.Strings;
import javax.inject.Inject;

public class CartDisplayBuilder {

    /**
     * Maps an item's stock value and available packing-unit quantity to the availability shown on
     * main-cart rows; supplier rows never use it.
     */
    private final AvailabilityStatusMapper availabilityChecker;
    /**
     * Decides whether the coupon row is added at all.
     */
    private final CouponGate couponFeature;
    /**
     * Builds the content of every summary row: the main-cart subtotal, each supplier subtotal and
     * the overall total.
     */
    private final CartSummaryBuilder summaryBuilder;

    @Inject
    public CartDisplayBuilder(AvailabilityStatusMapper availabilityChecker, CouponGate couponFeature, CartSummaryBuilder summaryBuilder) {
        this.availabilityChecker = availabilityChecker;
        this.couponFeature = couponFeature;
        this.summaryBuilder = summaryBuilder;
    }

    /**
     * Returns a new list holding every row plus each validation row placed right after the row
     * whose identifier equals its reference id. inserted counts the rows added so far, so i +
     * inserted is the slot just past row i and past any validation rows already placed after it.
     * Example: rows [A, B] with validations vA1 and vA2 for A and vB for B give [A, vA1, vA2, B,
     * vB]. A validation that matches no row is dropped.
     */
    private List<CartDisplayItem> mergeValidationItems(List<CartDisplayItem> items, List<CartValidationItem> validationItems) {
        List<CartDisplayItem> mergedItems = new ArrayList<>(items);
        // each validation item goes right after the item it refers to
        int inserted = 0;
        for (int i = 0; i < items.size(); i++) {
            CartDisplayItem cartItem = items.get(i);
            for (CartValidationItem validationItem : validationItems) {
                // Rows whose identifier is null are skipped, so a null reference id never matches.
                if (cartItem.getIdentifier() != null && cartItem.getIdentifier().equals(validationItem.getReferenceId())) {
                    inserted++;
                    mergedItems.add(i + inserted, validationItem);
                }
            }
        }
        return mergedItems;
    }

    /**
     * Fills the fields shared by main-cart and supplier item rows; callers add the amount text and
     * any row-specific fields afterwards. The identifier is the item's UUID, which
     * mergeValidationItems matches against.
     */
    private CartItem createCartItem(BaseItem item, LoginResponse user, ConfigResponse.CompanyConfig company) {
        CartItem cartItem = new CartItem();
        cartItem
                .setType(0)
                .setIdentifier(item.getItemUUID());
        cartItem
                .setName(item.getName())
                .setDesignation(item.getDesignation())
                .setArticleNo(MessageFormat.format(Strings.getString("subscription_detail_articlenumber"), item.getProduct()))
                .setAmountInt(item.getCount())
                .setQuantityUnit(item.getQuantityUnit())
                .setProductNo(item.getProduct());
        // Cost-center text is set only when the user has an active item cost unit. It uses the
        // item's cost unit, or a localized placeholder when that is null or empty.
        if (CostUnitUtils.hasActiveItemCostUnit(user)) {
            cartItem.setCostCenter(
                    firstNonEmpty(item.getCostUnit(), Strings.getString("cart_item_no_costunit")));
        }
        // Position text is added unless the company config disables it, so company must not be
        // null.
        if (!company.isDisablePositionTexts()) {
            cartItem.setPositionText(
                    firstNonEmpty(item.getText1(), Strings.getString("cart_item_no_positiontext")));
        }
        // A price needs a non-null user whose settings enable prices, and PriceDisplay must also
        // allow prices for this item's condition.
        boolean displayPrices = false;
        if (user != null) {
            displayPrices = user.getSettings().isDisplayPrices();
        }
        if (displayPrices && PriceDisplay.isPriceVisibleFor(user, item.getCondition())) {
            // The line total is unit price times count; a price of 2.5 and a count of 4 give 10.0
            // before formatting.
            cartItem.setPrice(
                    PriceDisplay.formatPrice(
                            item.getPrice() * item.getCount(), item.getCurrency(), true));
        }
        return cartItem;
    }

    /**
     * cartItem carries the coupon text typed so far. The input field shows the cart's first
     * applied coupon code when there is one, and that typed text otherwise. currentCouponCode
     * holds only the applied code, or null.
     */
    private CartCouponItem createCouponItem(GetShoppingCartResponse cart, String cartItem, CartCouponState.CouponDisplayMode couponMode) {
        String appliedCode = null;
        if (hasCoupons(cart)) {
            appliedCode = cart.getCart().getCoupons().get(0).getCouponCode();
        }
        CartCouponItem couponItem = new CartCouponItem();
        couponItem
                .setType(4)
                .setIdentifier("COUPON");
        couponItem
                .setTitle(Strings.getString("couponcodes_heading"))
                .setButtonTitle(Strings.getString("add_encore_coupon"))
                .setPlaceholder(Strings.getString("STR_COUPON_ALERT_HINT"))
                .setInputText(StringPicker.firstNonEmpty(appliedCode, cartItem))
                .setCurrentCouponCode(appliedCode)
                .setDisplayMode(couponMode);
        return couponItem;
    }    private String firstNonEmpty(String primary, String secondary) {
        return primary != null && primary.length() > 0 ? primary : secondary;
    }

    /**
     * A null coupon list counts as no coupons, but cart.getCart() itself must not be null.
     */
    private boolean hasCoupons(GetShoppingCartResponse cart) {
        return cart.getCart().getCoupons() != null && cart.getCart().getCoupons().size() > 0;
    }

    /**
     * cart, its main cart and company must be non-null, and couponState must be non-null whenever
     * the coupon row is built. user may be null, which suppresses all price, VAT and summary
     * output.
     */
    public List<CartDisplayItem> build(
            GetShoppingCartResponse cart,
            LoginResponse user,
            ConfigResponse.CompanyConfig company,
            GetFavoritesResponse favorites,
            EncoreActionsResponse encore,
            List<CartValidationItem> validation,
            CartCouponState couponState
    ) {
        List<CartDisplayItem> items = new ArrayList<>();
        boolean displayPrices = false;
        if (user != null) {
            displayPrices = user.getSettings().isDisplayPrices();
        }
        // A zero item count suppresses the coupon row and the main-cart subtotal; supplier
        // sections are still added.
        boolean isCartEmpty = CartTotals.countItems(cart, false) == 0;
        // Gates the overall-total row that follows the supplier sections.
        boolean isTripleA = CartTotals.hasCartAndSuppliers(cart);
        // Every subtotal, including each supplier's, and the overall total use this cart-level
        // currency.
        String cartCurrency = cart.getCurrency();
        GetShoppingCartResponse.Cart mainCart = cart.getCart();
        for (GetShoppingCartResponse.Item cartItem : mainCart.getItems()) {
            String itemCurrency = cartItem.getCurrency();
            CartItem displayItem = createCartItem(cartItem, user, company);
            // Main-cart rows show the count together with the packaging unit, whereas supplier
            // rows pass no packaging unit.
            displayItem
                    .setAmount(
                            AmountPickerUtils.formatAmountWithPackaging(
                                    cartItem.getCount(), cartItem.getPu(), cartItem.getQuantityUnit()))
                    .setImageUrl(cartItem.getImageUrl())
                    .setIdentifier2(cartItem.getEan())
                    .setPackagingSize(cartItem.getPu());
            // Availability is set only when the item carries stock data.
            if (cartItem.getStock() != null) {
                displayItem.setAvailability(
                        availabilityChecker.mapStatus(
                                cartItem.getStock(), cartItem.getAvailableQuantityInPackingUnits()));
            }
            // Each addition cost becomes one line made of its description, a colon and a space,
            // and the value PriceDisplay returns for the amount in the item's currency.
            if (cartItem.getAdditionCostItems() != null && cartItem.getAdditionCostItems().size() > 0) {
                List<String> costItems = new ArrayList<>();
                for (AdditionCostItem costItem : cartItem.getAdditionCostItems()) {
                    String value =
                            PriceDisplay.formatPriceIfVisible(costItem.getAmount(), itemCurrency);
                    costItems.add(costItem.getDescription() + ": " + value);
                }
                displayItem.setAdditionCostItems(costItems);
            }
            // VAT text is computed for every item but attached only when prices are displayed and
            // the formatter returned a value.
            String vat = PriceFormatter.formatVat(cartItem.getVat(), cartItem.getCurrency());
            if (displayPrices && vat != null) {
                displayItem.setTax(vat);
            }
            String favoriteId = FavoriteLookup.findFavoriteListItemId(cartItem, favorites);
            if (favoriteId != null) {
                displayItem.setFavorite(true);
                displayItem.setFavoriteItemId(favoriteId);
            }
            // This must run after the stock mapping, because a matching item has its availability
            // cleared and its amount locked.
            if (EncoreHelper.matchesAnyProduct(cartItem, encore)) {
                displayItem.setAvailability(null)
                        .setEncoreArticle(true)
                        .setAmountChangeDisabled(true);
            }
            // A quote item gets a quote line built from the quote number and the valid-until date,
            // and its minimum amount is the quote's number of packing units. Every other item has
            // a minimum of 1.
            if (cartItem.getQuoteInfo() != null) {
                String validUntil = DateFormatter.formatDateShort(cartItem.getQuoteInfo().getValidUntilDate(), "yyyy-MM-dd");
                String quoteInfo = MessageFormat.format(Strings.getString("cart_item_quote_info"), cartItem.getQuoteInfo().getQuoteNo(), validUntil);
                displayItem.setFromQuote(true);
                displayItem.setQuoteInfo(quoteInfo);
                displayItem.setPackageDeal(cartItem.getQuoteInfo().isPackageDeal());
                displayItem.setAmountMin(cartItem.getQuoteInfo().getNumberOfPackingUnits());
            } else {
                displayItem.setAmountMin(1);
            }
            if (cartItem.getScalePriceInfos() != null && cartItem.getScalePriceInfos().size() > 0) {
                displayItem.setScalePriceText(Strings.getString("scale_price"));
                displayItem.setScalePriceInfos(cartItem.getScalePriceInfos());
            }
            items.add(displayItem);
        }
        // The coupon row follows all main-cart items and precedes the subtotal.
        if (!isCartEmpty && couponFeature.isCouponCodeEnabled()) {
            items.add(createCouponItem(
                    cart, couponState.getCouponInputValue(), couponState.getCouponDisplayMode()));
        }
        // This main-cart subtotal is the only summary that receives coupons; the supplier
        // subtotals and the overall total pass null.
        if (!isCartEmpty && displayPrices) {
            CartSummaryItem summaryItem = new CartSummaryItem();
            summaryItem.setType(3);
            SummaryInfo summaryInfo =
                    new SummaryInfo()
                            .setType(SummaryInfo.Type.SUBTOTAL)
                            .setCurrency(cartCurrency)
                            .setTotalGrossPrice(mainCart.getTotalGrossPrice())
                            .setTotalNetPrice(mainCart.getTotalNetPrice())
                            .setAdditionCostItems(mainCart.getAdditionCostItems())
                            .setShippingFooterTexts(mainCart.getShippingFooterTexts());
            summaryItem.setSummaryItem(summaryBuilder.buildSummary(summaryInfo, mainCart.getCoupons()));
            items.add(summaryItem);
        }
        // A null supplier list adds no supplier sections.
        if (cart.getSuppliers() != null) {
            for (SupplierCart supplier : cart.getSuppliers()) {
                SupplierCartTitle title = new SupplierCartTitle();
                // The detail is the localized position-count label, a colon and the supplier's
                // item count. MessageFormat formats that count for the default locale, so 1234
                // shows as 1,234 in English.
                CartDisplayItem titleItem =
                        title
                                .setName(supplier.getName())
                                .setDetail(
                                        MessageFormat.format(
                                                "{0}: {1}",
                                                Strings.getString("order_detail_position_count"),
                                                supplier.getItems().size()));
                titleItem.setType(6);
                items.add(titleItem);
                for (BaseItem supplierItem : supplier.getItems()) {
                    // Supplier items reuse createCartItem's cost-center, position-text and price
                    // rules. They get no availability, favorite, quote or scale-price handling.
                    CartItem supplierDisplayItem = createCartItem(supplierItem, user, company);
                    supplierDisplayItem
                            .setAmount(
                                    AmountPickerUtils.formatAmountWithPackaging(
                                            supplierItem.getCount(), null, supplierItem.getQuantityUnit()))
                            .setSupplementarySupplierItem(true);
                    items.add(supplierDisplayItem);
                }
                // Each supplier gets its own subtotal whenever prices are displayed, even when the
                // main cart is empty.
                if (displayPrices) {
                    CartSummaryItem supplierSummaryItem = new CartSummaryItem();
                    supplierSummaryItem.setType(3);
                    SummaryInfo summaryInfo =
                            new SummaryInfo()
                                    .setType(SummaryInfo.Type.SUBTOTAL)
                                    .setCurrency(cartCurrency)
                                    .setTotalGrossPrice(supplier.getTotalGrossPrice())
                                    .setTotalNetPrice(supplier.getTotalNetPrice())
                                    .setAdditionCostItems(supplier.getAdditionCostItems())
                                    .setShippingFooterTexts(supplier.getShippingFooterTexts());
                    supplierSummaryItem.setSummaryItem(summaryBuilder.buildSummary(summaryInfo, null));
                    items.add(supplierSummaryItem);
                }
            }
        }
        // The overall total reads the top-level cart totals rather than the main cart's, and it
        // alone carries the company's hide-extra-shipping-cost-hint flag.
        if (isTripleA && displayPrices) {
            CartSummaryItem summaryItem = new CartSummaryItem();
            summaryItem.setType(3);
            SummaryInfo summaryInfo =
                    new SummaryInfo()
                            .setType(SummaryInfo.Type.OVERALL_TOTAL)
                            .setHideExtraShippingCostHint(company.isHideExtraShippingCostHint())
                            .setCurrency(cartCurrency)
                            .setTotalGrossPrice(cart.getTotalGrossPrice())
                            .setTotalNetPrice(cart.getTotalNetPrice())
                            .setAdditionCostItems(cart.getAdditionCostItems())
                            .setShippingFooterTexts(cart.getShippingFooterTexts());
            summaryItem.setSummaryItem(summaryBuilder.buildSummary(summaryInfo, null));
            items.add(summaryItem);
        }
        // Validation rows are merged last, so supplier item rows can be matched by UUID as well.
        return mergeValidationItems(items, validation);
    }
}
