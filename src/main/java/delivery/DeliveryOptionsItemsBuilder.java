package delivery;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetDeliveryOptionsResponse;
import com.torlera.core.models.views.CheckoutDisplayItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.shop.Localizer;
import checkout.CheckoutTextProvider;
import payment.PaymentMethodItemsBuilder;

/**
 * Builds the delivery option section of the checkout: a header, then one radio row per delivery
 * type of the response.
 */
public class DeliveryOptionsItemsBuilder {

    /**
     * Provider for the checkout texts.
     */
    private final CheckoutTextProvider textProvider;

    /**
     * Creates new instance of DeliveryOptionsItemsBuilder class.
     *
     * @param textProvider Provider for the checkout texts
     */
    @Inject
    public DeliveryOptionsItemsBuilder(CheckoutTextProvider textProvider) {
        this.textProvider = textProvider;
    }

    /**
     * Builds the delivery option items.
     *
     * @param selectedDeliveryType  The selected delivery type
     * @param selectedPaymentMethod The selected payment method
     * @param customerType          The customer type of the login
     * @param supplierCartActive    Value indicating whether the supplier cart is active
     * @param companyConfig         The company config
     * @param deliveryOptionsResponse The delivery options response
     * @return The built items
     */
    public List<CheckoutDisplayItem> build(String selectedDeliveryType, String selectedPaymentMethod, String customerType, boolean supplierCartActive,
                                           ConfigResponse.CompanyConfig companyConfig, GetDeliveryOptionsResponse deliveryOptionsResponse) {
        final List<CheckoutDisplayItem> items = new ArrayList<>();
        items.add(new CheckoutDisplayItem().setType(1).setTitle(Localizer.getString("checkout_deliverytype")));
        for (String deliveryType : deliveryOptionsResponse.getDeliveryOptions()) {
            // A supplier cart is delivered by the suppliers, so only the default delivery is open.
            final boolean available = !supplierCartActive || "DEFAULT".equals(deliveryType);
            final boolean allowed = available
                    && (selectedPaymentMethod == null || PaymentMethodItemsBuilder.isAllowed(companyConfig, deliveryType, selectedPaymentMethod));
            // Type 2 is the radio row; its identifier is the delivery type that a click selects.
            final CheckoutDisplayItem item = new CheckoutDisplayItem()
                    .setType(2)
                    .setTitle(textProvider.getDeliveryTypeLabel(deliveryType))
                    .setSubtitle(textProvider.getDeliveryTypeExplanation(deliveryType))
                    .setIdentifier(deliveryType)
                    .setEnabled(allowed);
            item.setChecked(deliveryType.equals(selectedDeliveryType));
            if (!allowed) {
                item.setDetail(textProvider.getPaymentUnavailableMessage(available, selectedPaymentMethod));
            }
            items.add(item);
        }
        return items;
    }
}
