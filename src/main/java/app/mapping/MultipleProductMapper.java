/*
 * Maps each article of a multi-product response to a display row, in response order, with name,
 * designation and the EAN as identifier1. In the image URL, "78px" and "348px" are replaced with
 * "800px", so a path containing either size token ends up with "800px". A null image URL leaves
 * the row's image unset.
 */
package app.mapping;

import com.torlera.core.models.services.GetMultipleProductDataResponse;
import com.torlera.core.models.views.DisplayItem;
import app.functions.Mapper;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class MultipleProductMapper implements Mapper<GetMultipleProductDataResponse, List<DisplayItem>> {
    @Inject
    public MultipleProductMapper() {
    }

    @Override
    public List<DisplayItem> apply(GetMultipleProductDataResponse input) {
        List<DisplayItem> items = new ArrayList<>();

        for (GetMultipleProductDataResponse.MultipleProductArticle article : input.getArticles()) {
            DisplayItem item = new DisplayItem();
            item.setTitle(article.getName());
            item.setSubtitle(article.getDesignation());
            if (article.getImageUrl() != null) {
                item.setImageUrl(article.getImageUrl().replace("78px", "800px").replace("348px", "800px"));
            }
            item.setIdentifier1(article.getEan());

            items.add(item);
        }

        return items;
    }
}
