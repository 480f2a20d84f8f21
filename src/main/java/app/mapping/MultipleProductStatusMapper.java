/*
 * Builds one display item per article from a multiple-product lookup, keeping input order. Each
 * item gets the article's EAN and product and the PositionMetaData found for that EAN. A first
 * status check picks the icon, theme color and usually a description. A second check then replaces
 * the description for specific error codes or for stock marked NOT_ORDERABLE, and enables the item
 * in that case.
 */
package app.mapping;

import com.torlera.core.models.presenters.PositionMetaData;
import com.torlera.core.models.services.GetMultipleProductDataResponse;
import com.torlera.core.models.views.MultipleProductDisplayItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.contracts.ThemeColors;
import app.shop.Localizer;
import app.functions.BiMapper;
import javax.inject.Inject;

/*
 * Maps a list of articles and corresponding PositionMetaData elements to a list of MultipleProductDisplayItems.
 * Inserts all important information in the MultipleProductDisplayItem, like description to display, icon to display
 * and color of the icon.
 */
public class MultipleProductStatusMapper implements BiMapper<List<GetMultipleProductDataResponse.MultipleProductArticle>, Map<String, PositionMetaData>, List<MultipleProductDisplayItem>> {

    /**
     * Supplies the positive, primary and few-on-stock colors used for the status icon.
     */
    private final ThemeColors colorPalette;

    @Inject
    public MultipleProductStatusMapper(ThemeColors colorPalette) {
        this.colorPalette = colorPalette;
    }

    @Override
    public List<MultipleProductDisplayItem> apply(List<GetMultipleProductDataResponse.MultipleProductArticle> productArticles, Map<String, PositionMetaData> metaData) {

        List<MultipleProductDisplayItem> result = new ArrayList<>();

        // An empty article list returns an empty result list.
        for (GetMultipleProductDataResponse.MultipleProductArticle productArticle : productArticles) {
            // findPositionMetaData never returns null, so every item has metadata even when the
            // map has no entry for its EAN.
            MultipleProductDisplayItem multipleProductDisplayItem = new MultipleProductDisplayItem()
                    .setEanNumber(productArticle.getEan())
                    .setProduct(productArticle.getProduct())
                    .setPositionMetaData(findPositionMetaData(productArticle.getEan(), metaData));
            // The status code is dereferenced, so it must be non-null. Stock is compared from the
            // constant side, so a null stock simply counts as not NOT_ORDERABLE.
            if (productArticle.getStatusCode().equals("OK") && !"NOT_ORDERABLE".equals(productArticle.getStock())) {
                multipleProductDisplayItem.setDescription(productArticle.getName());
                multipleProductDisplayItem.setIcon("interface_tick");
                multipleProductDisplayItem.setColor(colorPalette.positiveColor());
            } else if (productArticle.getStatusCode().equals("ERROR_COSTUNIT") ||
                    productArticle.getStatusCode().equals("ERROR_COSTUNIT_TYPE") || "NOT_ORDERABLE".equals(productArticle.getStock())) {
                multipleProductDisplayItem.setDescription(Localizer.getString("cost_unit_error_add_to_cart_short"));
                multipleProductDisplayItem.setIcon("sylarix_information");
                multipleProductDisplayItem.setColor(colorPalette.primaryColor());
            } else {
                // Other codes get a warning icon but no description from this block. An
                // unrecognized code such as "ERROR_FOO" ends with no description, because the
                // chain below does not set one for it either.
                multipleProductDisplayItem.setIcon("web_warning");
                multipleProductDisplayItem.setColor(colorPalette.fewOnStockColor());
            }

            // Set description and enable the item if the article is not available or not orderable.
            if (productArticle.getStatusCode().equals("ERROR_NOTAVAILABLE") || "NOT_ORDERABLE".equals(productArticle.getStock())) {
                multipleProductDisplayItem.setDescription(Localizer.getString("multiscan_error_choose_packaging_size"));
                // This is the only branch that sets enabled; every other item keeps its default.
                multipleProductDisplayItem.setEnabled(true);
            } else if (productArticle.getStatusCode().equals("ERROR_NOPRODUCTFOUND")) {
                multipleProductDisplayItem.setDescription(Localizer.getString("no_product_found"));
            } else if (productArticle.getStatusCode().equals("ERROR_MORETHANONEPRODUCTFOUND")) {
                multipleProductDisplayItem.setDescription(Localizer.getString("more_than_one_product_found"));
            } else if (productArticle.getStatusCode().equals("ERROR_NOPRODUCTMASTER")) {
                // The codes ERROR_NOPRODUCTMASTER, ERROR_FATALERROR and ERROR_RAL_COLOR all map to
                // the same generic unknown-error text.
                multipleProductDisplayItem.setDescription(Localizer.getString("wuerthapp_error_unknown"));
            } else if (productArticle.getStatusCode().equals("ERROR_FATALERROR")) {
                multipleProductDisplayItem.setDescription(Localizer.getString("wuerthapp_error_unknown"));
            } else if (productArticle.getStatusCode().equals("ERROR_RAL_COLOR")) {
                multipleProductDisplayItem.setDescription(Localizer.getString("wuerthapp_error_unknown"));
            }

            result.add(multipleProductDisplayItem);
        }

        return result;
    }

    /*
     *  Finds specific PositionMetaData for a given Ean. If no PositionMetaData is found an empty PositionMetaData is returned.
     */
    PositionMetaData findPositionMetaData(String ean, Map<String, PositionMetaData> metaDataMap) {
        // A fresh default object is created on each miss, so items never share one placeholder
        // instance.
        PositionMetaData data = metaDataMap.get(ean);
        if (data == null) {
            data = new PositionMetaData();
        }
        return data;
    }
}
