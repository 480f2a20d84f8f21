/*
 * Declares order template overview calls plus TitleView's methods.
 */
package app.ui;

import com.torlera.core.models.views.OrderTemplatesOverviewDisplayItem;

import java.util.List;

public interface OrderTemplatesOverviewView extends TitleView{

    void showOrderTemplatesOverview(List<OrderTemplatesOverviewDisplayItem> orderTemplatesOverviewDisplayItemList);
    /**
     * Ids and quantities are two separate lists, so the types don't tie their lengths together.
     */
    void showOrderTemplateQuantities(List<String> templateIds, List<Integer> quantities);
    void showOrderTemplatesNote(String empty);
    void clearOrderTemplates();
    void onOrderTemplatesOpen();

}
