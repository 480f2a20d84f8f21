package payment;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetPaymentMethodsResponse;
import com.torlera.core.models.views.CheckoutDisplayItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.shop.Localizer;
import checkout.CheckoutTextProvider;

/**
 * Builds the payment method section of the checkout: a header, then one radio row per payment
 * method of the response.
 */
public class PaymentMethodItemsBuilder {

    /**
     * Provider for the checkout texts.
     */
    private final CheckoutTextProvider textProvider;

    /**
     * Creates new instance of PaymentMethodItemsBuilder class.
     *
     * @param textProvider Provider for the checkout texts
     */
    @Inject
    public PaymentMethodItemsBuilder(CheckoutTextProvider textProvider) {
        this.textProvider = textProvider;
    }

    /**
     * Returns the payment types that the company config allows with the delivery type.
     *
     * @param companyConfig The company config
     * @param deliveryType  The delivery type
     * @return The allowed payment types, or null when the config names none
     */
    public static List<String> getPaymentTypes(ConfigResponse.CompanyConfig companyConfig, String deliveryType) {
        switch (deliveryType) {
            case "DEFAULT":
            case "DEFAULT_APPROVAL":
                return companyConfig.getDefaultDeliveryPaymentTypes();
            case "SADA":
                return companyConfig.getSameDayPaymentTypes();
            case "EXPRESS":
                return companyConfig.getExpressPaymentTypes();
            case "CAC":
                return companyConfig.getClickCollectPaymentTypes();
            case "BuyBox":
                return companyConfig.getBuyBoxPaymentTypes();
            case "S24":
                return companyConfig.getS24PaymentTypes();
            default:
                return companyConfig.getPaymentTypes();
        }
    }

    /**
     * Returns whether the payment type may be used with the delivery type.
     *
     * @param companyConfig The company config
     * @param deliveryType  The delivery type
     * @param paymentType   The payment type
     * @return True when the config allows the pair
     */
    public static boolean isAllowed(ConfigResponse.CompanyConfig companyConfig, String deliveryType, String paymentType) {
        List<String> paymentTypes = getPaymentTypes(companyConfig, deliveryType);
        return paymentTypes == null || paymentTypes.contains(paymentType);
    }

    /**
     * Builds the payment method items.
     *
     * @param selectedPaymentMethod          The selected payment method
     * @param selectedAdditionalPaymentInfo  The additional info of the selected payment method
     * @param selectedDeliveryType           The selected delivery type
     * @param companyConfig                  The company config
     * @param paymentMethodsResponse         The payment methods response
     * @return The built items
     */
    public List<CheckoutDisplayItem> build(String selectedPaymentMethod, String selectedAdditionalPaymentInfo, String selectedDeliveryType,
                                           ConfigResponse.CompanyConfig companyConfig, GetPaymentMethodsResponse paymentMethodsResponse) {
        final List<CheckoutDisplayItem> items = new ArrayList<>();
        items.add(new CheckoutDisplayItem().setType(1).setTitle(Localizer.getString("checkout_paymenttype")));
        for (GetPaymentMethodsResponse.PaymentMethod method : paymentMethodsResponse.getMethods()) {
            final boolean checked = method.getId().equals(selectedPaymentMethod);
            final boolean allowed = isAllowed(companyConfig, selectedDeliveryType, method.getId());
            // Type 2 is the radio row; its identifier is the payment type that a click selects.
            final CheckoutDisplayItem item = new CheckoutDisplayItem()
                    .setType(2)
                    .setTitle(textProvider.getPaymentTypeLabel(method.getId()))
                    .setSubtitle(checked ? selectedAdditionalPaymentInfo : null)
                    .setIdentifier(method.getId())
                    .setEnabled(allowed);
            item.setChecked(checked);
            if (!allowed) {
                item.setDetail(textProvider.getUnavailableForDeliveryTypeMessage(selectedDeliveryType));
            }
            items.add(item);
        }
        return items;
    }
}
