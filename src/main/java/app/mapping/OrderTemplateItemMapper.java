/*
 * Builds template detail rows from a product data response, pairing each returned article with its
 * ordered quantity by looking up the article's EAN in a list that runs parallel to the quantities.
 */
package app.mapping;

import com.torlera.core.models.services.GetMultipleProductDataResponse;
import com.torlera.core.models.views.OrderTemplatesDetailDisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.functions.FourArgMapper;
import app.shop.Localizer;
import javax.inject.Inject;

public class OrderTemplateItemMapper implements FourArgMapper<GetMultipleProductDataResponse, List<String>, List<Integer>, List<OrderTemplatesDetailDisplayItem>> {
    @Inject
    public OrderTemplateItemMapper() {
    }

    @Override
    public List<OrderTemplatesDetailDisplayItem> apply(GetMultipleProductDataResponse data, List<String> eans, List<Integer> quantities) {
        List<OrderTemplatesDetailDisplayItem> result = new ArrayList<>();
        // A response without articles yields an empty list.
        if (data.getArticles() != null) {

            for (GetMultipleProductDataResponse.MultipleProductArticle article : data.getArticles()) {
                // The result keeps the response's article order, not the order of eans; each
                // article's EAN must appear in eans, and quantities is read at the same position.
                int index = -1;

                // Find the quantity that belongs to this article's EAN
                for (int i = 0; i < eans.size(); ++i) {
                    // On duplicate EANs the first match wins, so for eans [A, B, A] an article A
                    // always takes the quantity at position 0.
                    if (eans.get(i).equals(article.getEan())) {
                        index = i;
                        break;
                    }
                }

                OrderTemplatesDetailDisplayItem item = new OrderTemplatesDetailDisplayItem();
                item.setName(article.getName());
                item.setDesignation(article.getDesignation());
                item.setArticleNo(MessageFormat.format(Localizer.getString("productdetail_articlenumber"), article.getNumber()));
                item.setImageUrl(article.getImageUrl());
                item.setEan(article.getEan());
                item.setSelected(false);

                item.setAmount(MessageFormat.format(Localizer.getString("mywuerth_order_template_amount"), quantities.get(index)));
                result.add(item);
            }
        }

        return result;
    }
}
