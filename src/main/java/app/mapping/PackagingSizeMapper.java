/*
 * Maps each article of a product, in order, to a packaging size row holding its number, EAN, pack
 * unit and quantity unit. Short and long amount labels are built from the pack unit and the unit's
 * names. The price text comes from the article, with a dash placeholder for "N/A" and localized
 * text for articles that cannot be ordered.
 */
package app.mapping;

import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.views.PackagingSizeDisplayItem;

import app.functions.Mapper;
import app.shop.Localizer;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class PackagingSizeMapper implements Mapper<GetSingleProductDataResponse, List<PackagingSizeDisplayItem>> {
    @Inject
    public PackagingSizeMapper() {
    }

    @Override
    public List<PackagingSizeDisplayItem> apply(final GetSingleProductDataResponse product) {
        final List<PackagingSizeDisplayItem> packagingSizeList = new ArrayList<PackagingSizeDisplayItem>();
        for (final GetSingleProductDataResponse.Article article : product.getArticles()) {
            final PackagingSizeDisplayItem item = new PackagingSizeDisplayItem();
            item.setArticleNumber(article.getNumber());
            item.setEan(article.getEan());
            item.setPu(article.getPu());
            item.setQuantityUnit(article.getQuantityUnit());
            // Both labels start as the pack unit, and a name is appended only when the unit and
            // that name exist. For example, pu 5 with short name "pcs" and long name "pieces"
            // gives "5 pcs" and "5 pieces"; with no unit, both labels read "5".
            String amountShort = String.valueOf(article.getPu());
            String amountLong = String.valueOf(article.getPu());
            if (article.getQuantityUnit() != null && article.getQuantityUnit().getLongType() != null) {
                amountLong = amountLong + " " + article.getQuantityUnit().getLongType();
            }
            if (article.getQuantityUnit() != null && article.getQuantityUnit().getShortType() != null) {
                amountShort = amountShort + " " + article.getQuantityUnit().getShortType();
            }
            item.setAmountLongType(amountLong);
            item.setAmountShortType(amountShort);
            if ("N/A".equals(article.getPricePU())) {
                // The placeholder uses the default locale's decimal separator, giving "-.--" or
                // "-,--".
                item.setPrice("-" + new DecimalFormatSymbols().getDecimalSeparator() + "--");
            } else {
                item.setPrice(article.getPricePU());
            }
            // This runs after the price step, so the not-orderable text replaces any price,
            // including the placeholder, and the row is disabled.
            if ("NOT_ORDERABLE".equals(article.getStock())) {
                item.setDisabled(true);
                item.setPrice(Localizer.getString("article_not_orderable_text"));
            }
            packagingSizeList.add(item);
        }
        return packagingSizeList;
    }
}
