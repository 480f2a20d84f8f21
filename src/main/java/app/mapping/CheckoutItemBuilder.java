/*
 * Builds the fixed checkout form: a customer-address heading and row copied from the chosen branch
 * item, then an order-data heading followed by cost-center and order-number rows. The headings and
 * prompts come from Localizer.
 */
package app.mapping;

import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.FendeMexCheckoutItem;
import com.torlera.core.models.views.FendeMexCheckoutItemId;
import com.torlera.core.models.views.FendeMexCheckoutItemType;

import app.shop.Localizer;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class CheckoutItemBuilder {
    @Inject
    public CheckoutItemBuilder() {
    }


    /**
     * costCenter and orderNumber must be non-null, because isEmpty is called on both. The branch
     * item's title and subtitle are copied unchanged into the customer-address row.
     */
    public List<FendeMexCheckoutItem> buildCheckoutItems(DisplayItem branch, String costCenter, String orderNumber) {
        List<FendeMexCheckoutItem> checkoutItems = new ArrayList<>();
        checkoutItems.add(new FendeMexCheckoutItem().setType(FendeMexCheckoutItemType.HEADING).setIdentifier(FendeMexCheckoutItemId.CUSTOMER_ADDRESS_HEADING).setTitle(Localizer.getString("sco_checkout_customer_address")));
        checkoutItems.add(new FendeMexCheckoutItem()
                .setType(FendeMexCheckoutItemType.SETTING)
                .setIdentifier(FendeMexCheckoutItemId.CUSTOMER_ADDRESS)
                .setTitle(branch.getTitle())
                .setSubtitle(branch.getSubtitle()));
        checkoutItems.add(new FendeMexCheckoutItem().setType(FendeMexCheckoutItemType.HEADING).setIdentifier(FendeMexCheckoutItemId.ORDER_DATA_HEADING).setTitle(Localizer.getString("sco_checkout_orderdata")));
        checkoutItems.add(new FendeMexCheckoutItem()
                .setType(FendeMexCheckoutItemType.SETTING)
                .setIdentifier(FendeMexCheckoutItemId.COST_CENTER)
                .setTitle(Localizer.getString("sco_checkout_costcenter_heading"))
                .setSubtitle(costCenter.isEmpty() ? Localizer.getString("sco_checkout_taptochange") : costCenter)
                .setEnabled(true));
        checkoutItems.add(new FendeMexCheckoutItem()
                .setType(FendeMexCheckoutItemType.SETTING)
                .setIdentifier(FendeMexCheckoutItemId.ORDER_NUMBER)
                .setTitle(Localizer.getString("STR_CUSTOMER_ORDER_NUMBER"))
                .setSubtitle(orderNumber.isEmpty() ? Localizer.getString("sco_checkout_taptochange") : orderNumber)
                .setEnabled(true));
        return checkoutItems;
    }
}
