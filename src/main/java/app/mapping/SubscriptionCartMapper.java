/*
 * Turns subscription details into cart rows: one position row per cart entry, followed by exactly
 * one summary row at the end. Each position gets its article data and an amount text that accounts
 * for packaging. Tax and price are attached only when the login settings allow prices, and the
 * price also requires the condition to be visible for this login. The summary is assembled from
 * the response totals and the company config, then passed with the coupons to the injected
 * CartSummaryBuilder.
 */
package app.mapping;

import app.shop.AmountPickerUtils;
import app.shop.CostUnitUtils;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import app.shop.PriceFormatter;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetSubscriptionDetailResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.CartSummary;
import com.torlera.core.models.views.SubscriptionCartDisplayItem;
import com.torlera.core.models.views.SummaryInfo;
import app.functions.FourArgMapper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Mapper class for building a list of SubscriptionCartDisplayItem.
 */
public class SubscriptionCartMapper
        implements FourArgMapper<GetSubscriptionDetailResponse, LoginResponse, ConfigResponse.CompanyConfig, List<SubscriptionCartDisplayItem>> {

    /**
     * Produces the cart summary model from the summary info and the coupons.
     */
    private final CartSummaryBuilder summaryBuilder;

    @Inject
    public SubscriptionCartMapper(CartSummaryBuilder summaryBuilder) {
        this.summaryBuilder = summaryBuilder;
    }

    @Override
    public List<SubscriptionCartDisplayItem> apply(GetSubscriptionDetailResponse data, LoginResponse loginResponse, ConfigResponse.CompanyConfig companyConfig) {
        // The summary row is added even for an empty cart, so the result always holds at least one
        // row.
        List<SubscriptionCartDisplayItem> positions = new ArrayList<>();

        SubscriptionCartDisplayItem.PositionItem displayItem;
        String tax;
        String price;
        for (GetSubscriptionDetailResponse.Position position : data.getCart()) {

            displayItem = new SubscriptionCartDisplayItem.PositionItem()
                    .setItemUUID(position.getItemUUID())
                    .setEan(position.getEan())
                    .setArticleNo(position.getProduct())
                    .setArticleNoTitle(MessageFormat.format(
                            Localizer.getString("subscription_detail_articlenumber"),
                            position.getProduct()
                    ))
                    .setName(position.getName())
                    .setDesignation(position.getDesignation())
                    .setAmount(position.getCount())
                    .setAmountText(AmountPickerUtils.formatAmountWithPackaging(
                            position.getCount(),
                            position.getPu(),
                            position.getQuantityUnit()
                    ))
                    .setImageUrl(position.getImageUrl())
                    .setQuantityUnit(position.getQuantityUnit());


            // Both texts are computed for every position, even when the login hides prices.
            tax = PriceFormatter.formatVat(position.getVat(), position.getCurrency());
            // The line price is count times unit price, so 3 at 2.50 gives 7.50 before currency
            // formatting.
            price = PriceDisplay.formatPrice(
                    position.getCount() * position.getPrice(),
                    position.getCurrency(),
                    true
            );

            if(loginResponse.getSettings().isDisplayPrices()) {
                // formatVat may return null, in which case the tax stays unset.
                if(tax != null) {
                    displayItem.setTax(tax);
                }

                if (PriceDisplay.isPriceVisibleFor(loginResponse, position.getCondition())) {
                    displayItem.setPrice(price);
                }
            }

            // A cost centre is shown only when the login has active item cost units and the
            // position has a non-empty value.
            if (CostUnitUtils.hasActiveItemCostUnit(loginResponse)
                    && hasText(position.getCostUnit())) {

                displayItem.setCostCenter(position.getCostUnit());
            }

            // Position texts can be switched off for the whole company through the config.
            if (!companyConfig.isDisablePositionTexts() && hasText(position.getText1())) {
                displayItem.setPositionText(position.getText1());
            }

            displayItem.setType(SubscriptionCartDisplayItem.TYPE_POSITION);
            positions.add(displayItem);
        }



        // The summary is always of type SUBTOTAL and carries the response totals, additional cost
        // items and shipping footer texts.
        SummaryInfo info = buildSummary(data, companyConfig);

        CartSummary summary = summaryBuilder.buildSummary(
                info,
                data.getCoupons()
        );

        SubscriptionCartDisplayItem.SummaryItem summaryItem = new SubscriptionCartDisplayItem.SummaryItem();
        summaryItem.setCartSummary(summary);
        summaryItem.setType(SubscriptionCartDisplayItem.TYPE_SUMMARY);

        positions.add(summaryItem);

        return positions;
    }

    SummaryInfo buildSummary(GetSubscriptionDetailResponse response, ConfigResponse.CompanyConfig config) {
        return new SummaryInfo()
                .setAdditionCostItems(response.getAdditionCostItems())
                .setType(SummaryInfo.Type.SUBTOTAL)
                .setCurrency(response.getCurrency())
                .setHideExtraShippingCostHint(config.isHideExtraShippingCostHint())
                .setTotalNetPrice(response.getTotalNetPrice())
                .setTotalGrossPrice(response.getTotalGrossPrice())
                .setShippingFooterTexts(response.getShippingFooterTexts());
    }

    /**
     * Both null and "" count as no text; a string of spaces counts as text.
     */
    boolean hasText(String text) {
        return text != null && text.length() != 0;
    }
}
