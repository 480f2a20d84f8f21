/*
 * Turns a requested delivery date into checkout rows. It returns an empty list when the current
 * company config hides the requested delivery date, and otherwise a type 3 row followed by a type
 * 5 row that shows the localized date and can offer a clear action.
 */
package app.mapping;

import javax.inject.Inject;
import com.torlera.core.models.views.CheckoutDisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.functions.Mapper;
import app.remote.ConfigProvider;
import app.shop.Localizer;

public class CheckoutDeliveryDateMapper implements Mapper<String, List<CheckoutDisplayItem>> {

    private final ConfigProvider checkoutService;

    @Inject
    public CheckoutDeliveryDateMapper(ConfigProvider checkoutService) {
        this.checkoutService = checkoutService;
    }

    @Override
    public List<CheckoutDisplayItem> apply(String deliveryDate) {
        List<CheckoutDisplayItem> checkoutDisplayItems = new ArrayList<>();
        if (checkoutService.getCurrentCompanyConfig().isShowRequestedDeliveryDate()) {
            checkoutDisplayItems.add(new CheckoutDisplayItem().setType(3));

            // A null date formats to an empty string and is replaced by the no-date text, while an
            // unparseable date comes back unchanged and is shown as is.
            String desiredDeliveryDate = DateFormatter.formatDateShort(deliveryDate, "yyyy-MM-dd");
            if (desiredDeliveryDate == null || desiredDeliveryDate.length() <= 0) {
                desiredDeliveryDate = Localizer.getString("checkout_no_delivery_date");
            }

            CheckoutDisplayItem displayItem = new CheckoutDisplayItem().setTitle(Localizer.getString("checkout_delivery_date"))
                    .setTitleStyle("h3")
                    .setSubtitle(desiredDeliveryDate)
                    .setIdentifier("delivery_date")
                    .setType(5);
            // The row is clearable whenever a date was passed, even one that failed to parse.
            displayItem.setClearable(deliveryDate != null);

            checkoutDisplayItems.add(displayItem);
        }
        return checkoutDisplayItems;
    }
}
