/*
 * Builds the summary list for cart items: a heading row, one position row per item, and a final
 * cart total row only when the company config enables prices for this flow. The same config flag
 * decides whether each position shows its line price, and CartSummaryMapper computes the total.
 * Row kinds are told apart by their type numbers 0, 2 and 3.
 */
package app.mapping;

import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.SummaryDisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.functions.BiMapper;
import app.shop.AmountPickerUtils;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import javax.inject.Inject;

public class FendeMexSummaryMapper
        implements BiMapper<List<FendeMexCartItem>, ConfigResponse.CompanyConfig, List<SummaryDisplayItem>> {

    private final CartSummaryMapper cartSummaryMapper;

    @Inject
    public FendeMexSummaryMapper(CartSummaryMapper cartSummaryMapper) {
        this.cartSummaryMapper = cartSummaryMapper;
    }

    @Override
    public List<SummaryDisplayItem> apply(List<FendeMexCartItem> cartPositions , ConfigResponse.CompanyConfig companyConfig) {
        List<SummaryDisplayItem> result = new ArrayList<>();

        SummaryDisplayItem headingItem = new SummaryDisplayItem.HeadingItem().setTitle(Localizer.getString("summary_cart_items"));
        headingItem.setType(0);
        result.add(headingItem);

        // Items keep their list order, and an empty list yields just the heading, plus the total
        // row when prices are on.
        for (FendeMexCartItem pos : cartPositions){
            result.add(buildPositionItem(pos, companyConfig.isShowPricesInFendeMex()));
        }

        if (companyConfig.isShowPricesInFendeMex()){
            result.add(buildCartSummaryItem(cartPositions));
        }

        return result;
    }

    private SummaryDisplayItem.SummaryItem buildCartSummaryItem(List<FendeMexCartItem> cartPositions) {
        SummaryDisplayItem.SummaryItem summaryItem = new SummaryDisplayItem.SummaryItem();
        summaryItem.setType(3);
        summaryItem.setCartSummary(cartSummaryMapper.apply(cartPositions));
        return summaryItem;
    }

    /**
     * An article number of "NO_SCAN" marks the item as manually added and also shortens its
     * subtitle.
     */
    private SummaryDisplayItem.PositionItem buildPositionItem(FendeMexCartItem pos, boolean showPricesInFendeMex) {
        SummaryDisplayItem.PositionItem item = new SummaryDisplayItem.PositionItem()
                .setTitle(pos.getName())
                .setSubtitle(buildSubtitle(pos))
                .setManuallyAdded("NO_SCAN".equals(pos.getArticleNumber()));

        if (showPricesInFendeMex) {
            // The line price is the unit price times the amount, for example 2.50 for 4 units
            // gives 10.00, formatted with the item's currency.
            item.setPrice(PriceDisplay.formatPrice(PriceDisplay.multiply(pos.getPrice(), pos.getAmount()), pos.getCurrency(), true));
        }
        item.setType(2);
        return item;
    }

    /**
     * Package-private, so code in app.mapping can call it. For a scanned item the subtitle has
     * three newline-separated lines: article number, amount with packaging unit, and designation.
     */
    String buildSubtitle(FendeMexCartItem pos) {
        String localizedPU = AmountPickerUtils.formatAmountWithPackaging(pos.getAmount(), pos.getPu(), null);
        if ("NO_SCAN".equals(pos.getArticleNumber())) {
            // in this case - amount only
            return localizedPU;
        } else {
            // in other cases, combine Artnr., package unit and local designation
            return pos.getArticleNumber() + "\n" + localizedPU + "\n" + pos.getDesignation();
        }
    }
}
