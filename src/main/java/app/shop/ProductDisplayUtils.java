/*
 * Derives larger image URLs and a localized version-count text for displaying a product model.
 */
package app.shop;

import com.torlera.core.models.views.ModelDisplayItem;
import com.torlera.core.models.views.ModelProductItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductDisplayUtils {

    /**
     * Uses only the first item of type 0 and replaces "348px" with "800px" in each of its URLs. If
     * there is no such item, the list is empty.
     */
    public static List<String> getScaledImageUrls(List<ModelDisplayItem> displayItems) {
        List<String> result = new ArrayList<>();
        for (ModelDisplayItem displayItem : displayItems) {
            if (displayItem.getType() != 0)
                continue;

            for (String imageUrl : displayItem.getImageUrls()) {
                result.add(imageUrl.replace("348px", "800px"));
            }
            break;
        }
        return result;
    }

    /**
     * The count is passed as a string so MessageFormat does not add locale grouping separators. A
     * count of zero uses the plural text.
     */
    public static String getVersionsText(List<ModelProductItem> modelProductItems) {
        if (modelProductItems.size() == 1)
            return Localizer.getString("modeldetail_view_one_version");
        else
            return MessageFormat.format(Localizer.getString("modeldetail_view_versions"), Integer.toString(modelProductItems.size()));
    }
}
