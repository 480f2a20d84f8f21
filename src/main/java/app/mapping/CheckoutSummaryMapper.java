/*
 * Builds the ordered rows of the checkout summary from the cart, the user, the delivery choice and
 * branch stock. combine emits a heading and a shipping row, a cart heading, item rows, coupon rows
 * and a cart subtotal. bindSuppliersCartItemsToDisplayList then appends one section per supplier
 * cart, and an overall total comes last. Row types are numbered the same way throughout: 0
 * headings, 1 shipping, 2 positions, 3 summaries. The list is returned in a Tuple together with
 * the loading flag taken from the availability input.
 */
package app.mapping;

import com.google.common.base.Optional;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.BranchStockResponse;
import com.torlera.core.models.services.GetSameDayDeliveryBranchDataResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.helpers.Coupon;
import com.torlera.core.models.views.CartSummary;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.Status;
import com.torlera.core.models.views.SummaryDisplayItem;
import com.torlera.core.models.views.SummaryInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.shop.AvailabilityStatusMapper;
import app.shop.AmountPickerUtils;
import app.shop.CartTotals;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import app.shop.PriceFormatter;
import app.shop.Tuple;
import app.functions.SummaryCombiner;
import javax.inject.Inject;

/**
 * Maps responses of the loaded shopping cart and branch stock to a summary display item list.
 */
public class CheckoutSummaryMapper
        implements SummaryCombiner<Optional<Branch>, Optional<GetSameDayDeliveryBranchDataResponse.Timeframe>, LoginResponse, DisplayItem,
        GetShoppingCartResponse, Boolean, Tuple, String, Tuple> {

    /**
     * Turns a SummaryInfo into the CartSummary behind every subtotal and total row.
     */
    private final CartSummaryBuilder summaryBuilder;
    /**
     * Maps an article's stock and the requested amount to an item row's availability status.
     */
    private final AvailabilityStatusMapper availabilityMapper;

    @Inject
    public CheckoutSummaryMapper(CartSummaryBuilder summaryBuilder, AvailabilityStatusMapper availabilityMapper) {
        this.summaryBuilder = summaryBuilder;
        this.availabilityMapper = availabilityMapper;
    }

    /**
     * availability must hold the optional branch stock at index 0 and a boolean loading flag at
     * index 1, or the casts below fail. The returned Tuple holds the row list at index 0 and that
     * same loading flag at index 1.
     */
    @Override
    public Tuple combine(Optional<Branch> modalBranch, Optional<GetSameDayDeliveryBranchDataResponse.Timeframe> modalTimeframe, LoginResponse user, DisplayItem address, GetShoppingCartResponse shoppingCart, Boolean hideExtraShippingCostHint, Tuple availability, String type) {
        Optional<BranchStockResponse.BranchStock> branchStockOptional = (Optional<BranchStockResponse.BranchStock>) availability.get(0);
        boolean isLoading = (boolean) availability.get(1);

        // Only a branch without a timeframe counts as click and collect. A branch with a timeframe
        // still shows the address row, and mapSummary below receives true for the timeframe flag.
        boolean isClickAndCollect = (modalBranch.isPresent() && !modalTimeframe.isPresent());
        boolean hideIfEmpty = true;
        // emptyCart gates only the coupon rows and the cart subtotal. Item rows are built even
        // when the count is zero.
        boolean emptyCart = CartTotals.countItems(shoppingCart, !hideIfEmpty) == 0;
        boolean shouldCombineSummary = CartTotals.hasCartAndSuppliers(shoppingCart);
        String currency = shoppingCart.getCurrency();
        GetShoppingCartResponse.Cart cart = shoppingCart.getCart();
        List<SummaryDisplayItem> summaryDisplayItems = new ArrayList<>();
        SummaryDisplayItem headingToItem = new SummaryDisplayItem.HeadingItem()
                .setTitle(Localizer.getString(isClickAndCollect ? "summary_delivery_to_branch" : "summary_delivery_to"));
        headingToItem.setType(0);
        summaryDisplayItems.add(headingToItem);

        // Click and collect shows the branch image, the branch name and a two-line address in
        // place of the delivery address.
        if (isClickAndCollect) {
            Branch branch = modalBranch.get();
            SummaryDisplayItem shippingItem = new SummaryDisplayItem.ShippingItem()
                    .setImageUrl(branch.getImageUrl())
                    .setTitle(branch.getBranch())
                    .setSubtitle(formatBranchAddress(branch));
            shippingItem.setType(1);

            summaryDisplayItems.add(shippingItem);
        } else {
            String addressString = address.getSubtitle();
            // HTML line breaks in the address become newlines; a null subtitle stays null.
            if (addressString != null) addressString = addressString.replaceAll("<br/>", "\n");
            SummaryDisplayItem deliveryAddressItem = new SummaryDisplayItem.ShippingItem()
                    .setTitle(address.getTitle()).setSubtitle(addressString);
            deliveryAddressItem.setType(1);

            // deliveryAddress
            summaryDisplayItems.add(deliveryAddressItem);
        }

        // headingCart
        SummaryDisplayItem cartHeading = new SummaryDisplayItem.HeadingItem()
                .setTitle(Localizer.getString("summary_cart_items"));
        cartHeading.setType(0);

        summaryDisplayItems.add(cartHeading);

        // Each row's total is count times unit price, for example 3 at 2.50 gives 7.50, formatted
        // in the item's own currency. The subtitle's third line is the item's designation.
        for (GetShoppingCartResponse.Item item : cart.getItems()) {
            String itemCurrency = item.getCurrency();
            double price = item.getPrice();
            double totalPrice = item.getCount() * price;
            String totalPriceString = PriceDisplay.formatPrice(totalPrice, itemCurrency, true);
            String vatText = PriceFormatter.formatVat(item.getVat(), item.getCurrency());
            String summaryItemSubtitle = formatItemSubtitle(item, item.getPu(), item.getDesignation());

            SummaryDisplayItem.PositionItem summaryItem = new SummaryDisplayItem.PositionItem()
                    .setTitle(item.getName())
                    .setSubtitle(summaryItemSubtitle);
            summaryItem.setType(2);

            // Price and VAT text appear only if the user's settings allow prices and the item's
            // condition is price-visible for this user. Otherwise a placeholder price is shown and
            // tax info stays unset.
            if (user.getSettings().isDisplayPrices() &&
                    PriceDisplay.isPriceVisibleFor(user, item.getCondition())) {
                summaryItem.setPrice(totalPriceString);
                summaryItem.setTaxInfo(vatText);
            } else {
                summaryItem.setPrice(PriceDisplay.placeholderPrice());
            }
            // With no stock result the availability stays unset. A stock object equal to a freshly
            // constructed one marks the row as still loading.
            if (branchStockOptional.isPresent()) {
                BranchStockResponse.BranchStock branchStock = branchStockOptional.get();

                if (new BranchStockResponse.BranchStock().equals(branchStock)) {
                    summaryItem.setAvailabilityLoading(true);
                } else {
                    // Every article of every product is compared by number with the item's
                    // article. Each match overwrites the status, so with duplicate numbers the
                    // last match wins. The amount passed on is the count converted through the
                    // packaging unit.
                    for (BranchStockResponse.Product product : branchStock.getProducts()) {
                        for (BranchStockResponse.Article article : product.getArticles()) {
                            if (article.getNumber().equals(item.getArticle())) {
                                int amount = AmountPickerUtils.calculatePackagedQuantity(item.getCount(), item.getPu());
                                Status availabilityStatus = availabilityMapper.mapSummary(article.getStock(), amount, modalTimeframe.isPresent());
                                summaryItem.setAvailability(availabilityStatus);
                            }
                        }
                    }
                }
            }

            summaryDisplayItems.add(summaryItem);
        }

        // coupons
        // If the cart is not empty and there are coupon codes
        if (!emptyCart
                && shoppingCart.getCart().getCoupons() != null
                && shoppingCart.getCart().getCoupons().size() > 0) {
            // Each coupon becomes a position row titled with its code and priced negatively, so a
            // 5.00 coupon reads as -5.00.
            for (Coupon coupon : shoppingCart.getCart().getCoupons()) {
                String title = MessageFormat.format(Localizer.getString("couponcodes_summary_title"),
                        coupon.getCouponCode());
                double couponAmount = coupon.getAmount();
                // A zero amount stays plain 0 rather than the negative zero that 0.0 times -1
                // gives.
                double negativeCouponAmount = couponAmount != 0 ? couponAmount * -1 : 0;
                String price = PriceDisplay.formatPriceIfVisible(negativeCouponAmount, currency);

                SummaryDisplayItem couponItem = new SummaryDisplayItem.PositionItem()
                        .setTitle(title)
                        .setSubtitle(coupon.getCouponText())
                        .setPrice(price);
                couponItem.setType(2);

                summaryDisplayItems.add(couponItem);
            }
        }

        // Like every summary row here, the builder gets null as its second argument.
        if (!emptyCart && user.getSettings().isDisplayPrices()) {
            // subtotalData
            SummaryInfo subtotalData = createSubtotalInfo(cart, currency);

            CartSummary subtotalSummary = summaryBuilder.buildSummary(subtotalData, null);
            SummaryDisplayItem subtotalItem = new SummaryDisplayItem.SummaryItem().setCartSummary(subtotalSummary);
            subtotalItem.setType(3);

            summaryDisplayItems.add(subtotalItem);
        }

        bindSuppliersCartItemsToDisplayList(shoppingCart, user, type, currency, summaryDisplayItems);

        // The overall total uses the response-level net, gross and addition costs, not the main
        // cart's. It also carries the click-and-collect flag and the shipping-hint setting.
        if (shouldCombineSummary && user.getSettings().isDisplayPrices()) {
            SummaryInfo basicSummaryInfo = new SummaryInfo()
                    .setType(SummaryInfo.Type.OVERALL_TOTAL)
                    .setCurrency(currency)
                    .setHideExtraShippingCostHint(hideExtraShippingCostHint)
                    .setClickAndCollect(isClickAndCollect)
                    .setTotalNetPrice(shoppingCart.getTotalNetPrice())
                    .setTotalGrossPrice(shoppingCart.getTotalGrossPrice())
                    .setAdditionCostItems(shoppingCart.getAdditionCostItems());

            CartSummary totalSummary = summaryBuilder.buildSummary(basicSummaryInfo, null);
            SummaryDisplayItem totalPriceItem = new SummaryDisplayItem.SummaryItem().setCartSummary(totalSummary);
            totalPriceItem.setType(3);

            summaryDisplayItems.add(totalPriceItem);
        }

        return new Tuple(summaryDisplayItems, isLoading);
    }

    /**
     * Takes the shared base cart type, so the main cart and each supplier cart get the same
     * subtotal setup, with the passed currency.
     */
    SummaryInfo createSubtotalInfo(GetShoppingCartResponse.BaseCart cart, String currency) {
        return new SummaryInfo()
                .setType(SummaryInfo.Type.SUBTOTAL)
                .setCurrency(currency)
                .setTotalGrossPrice(cart.getTotalGrossPrice())
                .setTotalNetPrice(cart.getTotalNetPrice())
                .setAdditionCostItems(cart.getAdditionCostItems());
    }

    /**
     * The first line is the street address; the second is the zip and the location joined by a
     * space.
     */
    String formatBranchAddress(Branch value) {
        return value.getAddress() + "\n" + value.getZip() + " " + value.getLocation();
    }

    /**
     * The amount line always uses the item's own quantity unit, not the quantityUnit argument.
     * That argument is appended as a third line only when non-null.
     */
    String formatItemSubtitle(GetShoppingCartResponse.BaseItem item, Integer pu, String quantityUnit) {
        String formattedUnit = AmountPickerUtils.formatAmountWithPackaging(item.getCount(), pu, item.getQuantityUnit());
        String subtitle = item.getProduct() + "\n" + formattedUnit;

        if (quantityUnit != null) subtitle += "\n" + quantityUnit;
        return subtitle;
    }

    /**
     * Writes straight into list. A null supplier list adds nothing; each supplier adds a heading,
     * its item rows and, when prices are shown, a subtotal.
     */
    private void bindSuppliersCartItemsToDisplayList(GetShoppingCartResponse shoppingCart, LoginResponse user, String type, String currency, List<SummaryDisplayItem> list) {
        // If there are suppliers then add them
        List<GetShoppingCartResponse.SupplierCart> suppliers = shoppingCart.getSuppliers();
        if (suppliers == null) return;

        for (GetShoppingCartResponse.SupplierCart supplierCart : suppliers) {
            // supplierHeading
            String title = supplierCart.getName();

            // The detail reads label, colon, count. MessageFormat formats the count for the
            // default locale, so large counts get grouping separators.
            String itemsCountText = Localizer.getString("order_detail_position_count");
            int countItem = supplierCart.getItems().size();

            SummaryDisplayItem supplierHeading = new SummaryDisplayItem.HeadingItem()
                    .setTitle(title)
                    .setDetail(MessageFormat.format("{0}: {1}", itemsCountText, countItem));
            supplierHeading.setType(0);
            list.add(supplierHeading);

            // items
            for (GetShoppingCartResponse.BaseItem item : supplierCart.getItems()) {
                String itemCurrency = item.getCurrency();
                double price = item.getPrice();
                double totalPrice = price * item.getCount();
                String totalPriceString = PriceDisplay.formatPrice(totalPrice, itemCurrency, true);

                SummaryDisplayItem.PositionItem supplyCartItem = new SummaryDisplayItem.PositionItem()
                        .setTitle(item.getName())
                        .setSubtitle(formatBasicItemSubtitle(item));
                supplyCartItem.setType(2);

                // Supplier rows check only the user's price setting, with no per-condition check
                // and no tax info.
                if (user.getSettings().isDisplayPrices()) {
                    supplyCartItem.setPrice(totalPriceString);
                } else {
                    supplyCartItem.setPrice(PriceDisplay.placeholderPrice());
                }
                // Only the type "S24" gives supplier items a fixed regular-delivery status and
                // colour; other types leave availability unset.
                if ("S24".equals(type)) {
                    supplyCartItem.setAvailability(new Status(Localizer.getString("summary_regular_delivery"), "#959595"));
                }
                list.add(supplyCartItem);
            }

            // subtotalData
            if (user.getSettings().isDisplayPrices()) {
                // Each supplier subtotal uses that supplier cart's totals with the response
                // currency.
                SummaryInfo subtotalData = createSubtotalInfo(supplierCart, currency);

                CartSummary subtotalSummary = summaryBuilder.buildSummary(subtotalData, null);
                SummaryDisplayItem subtotalItem = new SummaryDisplayItem.SummaryItem().setCartSummary(subtotalSummary);
                subtotalItem.setType(3);

                list.add(subtotalItem);
            }
        }
    }

    /**
     * Passes null for both pu and the extra line, so the subtitle has two lines.
     */
    String formatBasicItemSubtitle(GetShoppingCartResponse.BaseItem value) {
        return formatItemSubtitle(value, null, null);
    }
}
