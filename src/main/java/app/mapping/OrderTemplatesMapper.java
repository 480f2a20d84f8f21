/*
 * Maps an order templates response to overview rows, one per template in response order. Each row
 * gets an ID, a name, a localized creation date, a localized type label and an article count text.
 * Creation dates are parsed with the pattern yyyy-MM-dd HH:mm:ss.
 */
package app.mapping;

import app.functions.Mapper;
import app.shop.Localizer;
import com.torlera.core.models.services.GetOrderTemplatesResponse;
import com.torlera.core.models.views.OrderTemplatesOverviewDisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class OrderTemplatesMapper implements Mapper<GetOrderTemplatesResponse, List<OrderTemplatesOverviewDisplayItem>> {
    @Inject
    public OrderTemplatesMapper() {
    }


    @Override
    public List<OrderTemplatesOverviewDisplayItem> apply(GetOrderTemplatesResponse response) {
        List<OrderTemplatesOverviewDisplayItem> items = new ArrayList<>();

        // Requires a non-null templates list and a non-null article list on each template.
        for (GetOrderTemplatesResponse.Templates template : response.getTemplates()) {

            OrderTemplatesOverviewDisplayItem item = new OrderTemplatesOverviewDisplayItem();

            item.setTemplateId(template.getSku());
            item.setTemplateName(template.getName());
            item.setCreationDate(MessageFormat.format(Localizer.getString("mywuerth_creation_date"), DateFormatter.formatDateTime(template.getCreationDate(), "yyyy-MM-dd HH:mm:ss")));

            // Only the four known type constants get a label; any other type leaves the item's
            // type unset.
            if ("ORDER_TEMPLATE_SHARED".equals(template.getType())) {
                item.setType(Localizer.getString("mywuerth_order_template_shared"));
            } else if ("ORDER_TEMPLATE_PERSONAL".equals(template.getType())) {
                item.setType(Localizer.getString("mywuerth_order_template_personal"));
            } else if ("ORDER_TEMPLATE_SYLARIX_PROPOSAL".equals(template.getType())) {
                item.setType(Localizer.getString("mywuerth_order_template_sylarix_proposal"));
            } else if ("ORDER_TEMPLATE_SHOP_CART".equals(template.getType())) {
                item.setType(Localizer.getString("mywuerth_order_template_shop_cart"));
            }

            // The plural text is used only above one article, so zero and one both use the
            // singular text; for example, 0 articles formats the singular string with 0.
            if (template.getArticles().size() > 1) {
                item.setArticleCount(MessageFormat.format(Localizer.getString("mywuerth_templates_articlecount_plural"), template.getArticles().size()));
            } else {
                item.setArticleCount(MessageFormat.format(Localizer.getString("mywuerth_templates_articlecount"), template.getArticles().size()));
            }

            items.add(item);
        }
        return items;
    }
}
