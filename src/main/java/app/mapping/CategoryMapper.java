/*
 * Maps each category result, in response order, to a display item. Each item carries the label, a
 * localized product-count subtitle, an enlarged image URL and the category value as its first
 * identifier.
 */
package app.mapping;

import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.views.DisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.shop.Localizer;
import app.functions.Mapper;
import javax.inject.Inject;

public class CategoryMapper implements Mapper<GetCategoryResponse, List<DisplayItem>> {
    @Inject
    public CategoryMapper() {
    }

    @Override
    public List<DisplayItem> apply(GetCategoryResponse response) {
        List<DisplayItem> items = new ArrayList<>();

        for (GetCategoryResponse.CategoryResult result : response.getCategoryResult()) {
            DisplayItem item = new DisplayItem();
            // Every "123px" in the image URL is replaced with "800px", so ".../123px/a.jpg"
            // becomes ".../800px/a.jpg". A null URL stays null instead of throwing.
            item.setTitle(result.getLabel())
                    .setSubtitle(MessageFormat.format(Localizer.getString("category_versions"), result.getNumberOfProducts()))
                    .setImageUrl(result.getImageUrl() == null ? null : result.getImageUrl().replace("123px", "800px"))
                    .setIdentifier1(result.getValue());

            items.add(item);
        }

        return items;
    }
}
