/*
 * Converts a topseller response into one display item per product, in response order. Each item
 * carries the name, the designation, a localized article-number line, the image URL and the
 * product number as its identifier.
 */
package app.mapping;

import com.torlera.core.models.services.TopsellerResponse;
import com.torlera.core.models.views.DisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.shop.Localizer;
import app.functions.Mapper;
import javax.inject.Inject;

public class TopsellerMapper implements Mapper<TopsellerResponse, List<DisplayItem>> {
    @Inject
    public TopsellerMapper() {
    }

    @Override
    public List<DisplayItem> apply(TopsellerResponse context) {
        List<DisplayItem> list = new ArrayList<>();

        // A null or empty product list yields an empty list, never null.
        if(context.getProducts() != null && context.getProducts().size() > 0) {
            for(TopsellerResponse.Product product : context.getProducts()) {
                // The image URL falls back to "" when it is missing. The localized pattern is
                // formatted with the product number as argument 0.
                list.add(new DisplayItem()
                    .setTitle(product.getName())
                    .setSubtitle(product.getDesignation())
                    .setSubtitle2(MessageFormat.format(Localizer.getString("subscription_detail_articlenumber"), product.getNumber()))
                    .setImageUrl(product.getImageUrl() != null ? product.getImageUrl() : "")
                    .setIdentifier1(product.getNumber())
                );
            }
        }

        return list;
    }
}
