/*
 * Builds the display model for the order history filter screen from a filter event, or from
 * defaults when there is no event. It sets the localized labels and a fixed list of five date
 * options. Then it fills in the current search type, term and date selection. The search field
 * placeholder comes from the chosen search type through placeholderText.
 */
package app.mapping;

import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.views.OrderHistoryFilterDisplayItem;
import com.torlera.core.models.views.OrderHistoryFilterDisplayItem.DateOption;

import java.util.ArrayList;
import java.util.List;

import app.shop.Localizer;
import app.functions.Mapper;
import javax.inject.Inject;

public class OrderHistoryFilterMapper implements Mapper<BusEvents.OrderHistoryFilterEvent, OrderHistoryFilterDisplayItem> {
    @Inject
    public OrderHistoryFilterMapper() {
    }


    @Override
    public OrderHistoryFilterDisplayItem apply(BusEvents.OrderHistoryFilterEvent event) {
        // A null event is allowed: both flags are then false, and every value set below falls back
        // to its default.
        boolean hasSearchTerm = event != null && event.getSearchTermType() != null;
        boolean hasDateOption = event != null && event.getDateOptionType() != null;

        OrderHistoryFilterDisplayItem item = new OrderHistoryFilterDisplayItem();
        item.setOrderNumberText(Localizer.getString("order_history_search_requisition_number"));
        item.setArticleNumberText(Localizer.getString("order_history_search_article_number"));

        item.setDateTitle(Localizer.getString("order_history_search_date_title"));

        List<OrderHistoryFilterDisplayItem.DateOption> options = new ArrayList<>();
        // The options keep this order: two weeks, one month, three months, six months, then
        // custom. The first type, DATE_OPTION_2W, is also the default selection below.
        for (DateOption option : new DateOption[]{
                new DateOption().setType("DATE_OPTION_2W").setTitle(Localizer.getString("order_history_search_date_2w")),
                new DateOption().setType("DATE_OPTION_1M").setTitle(Localizer.getString("order_history_search_date_1m")),
                new DateOption().setType("DATE_OPTION_3M").setTitle(Localizer.getString("order_history_search_date_3m")),
                new DateOption().setType("DATE_OPTION_6M").setTitle(Localizer.getString("order_history_search_date_6m")),
                new DateOption().setType("DATE_OPTION_CUSTOM").setTitle(Localizer.getString("order_history_search_date_custom")),
        }) {
            options.add(option);
        }
        item.setDateOptions(options);

        String orderType = hasSearchTerm ? event.getSearchTermType() : "PRODUCTNUMBER";
        // Once a search type is present, the term is copied as it is, so it may still be null.
        // Only a missing event or type gives the empty-string term.
        String term = hasSearchTerm ? event.getSearchTerm() : "";
        String dateType = hasDateOption ? event.getDateOptionType() : "DATE_OPTION_2W";

        item.setSearchTermType(orderType);
        item.setSearchTerm(term);
        item.setSelectedDateType(dateType);

        item.setPlaceholder(placeholderText(orderType));

        return item;
    }

    /**
     * Only "ORDERNUMBER" selects the requisition-number placeholder. Any other value, including
     * the default "PRODUCTNUMBER" and null, gives the article-number placeholder.
     */
    public String placeholderText(String type) {
        if ("ORDERNUMBER".equals(type)) {
            return Localizer.getString("order_history_search_for_requisition_number");
        } else {
            return Localizer.getString("order_history_search_for_article_number");
        }
    }
}
