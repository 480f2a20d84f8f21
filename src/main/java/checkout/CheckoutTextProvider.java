/*
 * Maps delivery type and payment type codes to localized texts through Localizer string keys:
 * labels, explanations, and the messages shown when a payment type and a delivery type cannot be
 * combined. Each method is a switch on the code string and returns an empty string for any code it
 * does not list. No state is kept, so the methods can be called in any order.
 */
package checkout;

import app.shop.Localizer;
import javax.inject.Inject;

/**
 * Provider for various checkout texts.
 *
 */
public class CheckoutTextProvider {

    /**
     * Creates new instance of CheckoutTextProvider class.
     */
    @Inject
    CheckoutTextProvider() {
    }

    /**
     * Returns the explanation for the delivery type.
     *
     * @param deliveryType The delivery type
     * @return The display text
     */
    public String getDeliveryTypeExplanation(String deliveryType) {
        // A string switch throws NullPointerException on a null code, so callers must pass a
        // non-null delivery type; the same holds for every switch in this class.
        switch (deliveryType) {
            case "DEFAULT":
                return Localizer.getString("checkout_deliverytype_delivery_explanation");
            case "DEFAULT_APPROVAL":
                return Localizer.getString("STR_UPDATE_INFO_APPROVAL_HINT");
            case "SADA":
                return Localizer.getString("ordertype_sameday_desc");
            case "EXPRESS":
                return Localizer.getString("ordertype_express_desc");
            case "CAC":
                return Localizer.getString("checkout_deliverytype_clickcollect_explanation");
            case "BuyBox":
                return Localizer.getString("ordertype_buybox_desc");
            case "S24":
                return Localizer.getString("ordertype_s24_desc");
            // Unknown codes get an empty string without any Localizer lookup.
            default:
                return "";
        }

    }

    /**
     * Returns the display text for the delivery type.
     *
     * @param deliveryType The delivery type
     * @return The display text
     */
    public String getDeliveryTypeLabel(String deliveryType) {
        // Handles the same seven delivery codes as getDeliveryTypeExplanation, each with its own
        // label key.
        switch (deliveryType) {
            case "DEFAULT":
                return Localizer.getString("checkout_deliverytype_delivery");
            case "DEFAULT_APPROVAL":
                return Localizer.getString("STR_UPDATE_INFO_APPROVAL");
            case "SADA":
                return Localizer.getString("ordertype_sameday");
            case "EXPRESS":
                return Localizer.getString("ordertype_express");
            case "CAC":
                return Localizer.getString("ordertype_clickcollect");
            case "BuyBox":
                return Localizer.getString("ordertype_buybox");
            case "S24":
                return Localizer.getString("ordertype_s24");
            default:
                return "";
        }
    }

    /**
     * Returns the display text for the payment type.
     *
     * @param paymentType The payment type
     * @return The display text
     */
    public String getPaymentTypeLabel(String paymentType) {
        // Three card codes, "paymentTypeComputopPaygateEurope", "paymentTypeCreditCardCIC" and
        // "paymentTypeOgoneCreditCard", share the one credit card label key, so they display the
        // same text.
        switch (paymentType) {
            case "paymentTypeCashOnDelivery":
                return Localizer.getString("checkout_paymenttype_cash_on_delivery");
            case "paymentTypeComputopPaygateEurope":
                return Localizer.getString("checkout_paymenttype_creditcard");
            case "paymentTypeCreditCardCIC":
                return Localizer.getString("checkout_paymenttype_creditcard");
            case "paymentTypeOgoneCreditCard":
                return Localizer.getString("checkout_paymenttype_creditcard");
            case "paymentTypeInvoice":
                return Localizer.getString("checkout_paymenttype_invoice");
            case "paymentTypeOgonePayPal":
                return Localizer.getString("checkout_paymenttype_paypal");
            case "paymentTypeComputopPaygateEuropeAliPay":
                return Localizer.getString("checkout_paymenttype_alipay");
            case "paymentTypeComputopPaygateEuropeIDEAL":
                return Localizer.getString("checkout_paymenttype_ideal");
            case "paymentTypeCollect":
                return Localizer.getString("checkout_paymenttype_collect");
            case "paymentTypeFiserv":
                return Localizer.getString("checkout_paymenttype_fiserv");
            default:
                return "";
        }
    }

    /**
     * Returns the message that payment unavailable for delivery type.
     *
     * @param deliveryType The delivery type
     * @return The display text
     */
    public String getUnavailableForDeliveryTypeMessage(String deliveryType) {
        // Only six delivery codes have a message here; "DEFAULT_APPROVAL" is not listed and falls
        // to the empty default.
        switch (deliveryType) {
            case "DEFAULT":
                return Localizer.getString("paymenttype_not_available_with_default_delivery");
            case "S24":
                return Localizer.getString("paymenttype_not_available_with_s24");
            case "SADA":
                return Localizer.getString("paymenttype_not_available_with_sameday");
            case "EXPRESS":
                return Localizer.getString("paymenttype_not_available_with_express");
            case "CAC":
                // "CAC" maps to the generic not-available key rather than to a key naming the
                // delivery type.
                return Localizer.getString("paymenttype_not_available");
            case "BuyBox":
                return Localizer.getString("paymenttype_not_available_with_buybox");
            default:
                return "";
        }
    }

    /**
     * Returns the message that the delivery type is unavailable for the payment type.
     *
     * @param deliveryAvailable Value indicating whether the delivery type is available
     * @param paymentType       The payment type
     * @return The unavailable delivery type message
     */
    public String getPaymentUnavailableMessage(boolean deliveryAvailable, String paymentType) {
        // An unavailable delivery type wins over any payment type. The generic
        // currently-not-available text is returned before paymentType is read, so a null
        // paymentType only reaches the switch when deliveryAvailable is true.
        if (!deliveryAvailable) {
            return Localizer.getString("deliverytype_currently_not_available");
        }

        // Reached only when the delivery type is available; the three credit card codes again
        // share one key.
        switch (paymentType) {
            case "paymentTypeCashOnDelivery":
                return Localizer.getString("deliverytype_not_available_with_cash_on_delivery");
            case "paymentTypeComputopPaygateEurope":
                return Localizer.getString("deliverytype_not_available_with_creditcard");
            case "paymentTypeCreditCardCIC":
                return Localizer.getString("deliverytype_not_available_with_creditcard");
            case "paymentTypeOgoneCreditCard":
                return Localizer.getString("deliverytype_not_available_with_creditcard");
            case "paymentTypeInvoice":
                return Localizer.getString("deliverytype_not_available_with_invoice");
            case "paymentTypeOgonePayPal":
                // PayPal uses the generic not-available key.
                // "paymentTypeComputopPaygateEuropeIDEAL", which has a label above, is not listed
                // here and yields "".
                return Localizer.getString("deliverytype_not_available");
            case "paymentTypeComputopPaygateEuropeAliPay":
                return Localizer.getString("deliverytype_not_available_with_alipay");
            case "paymentTypeCollect":
                return Localizer.getString("deliverytype_not_available_with_collect");
            case "paymentTypeFiserv":
                return Localizer.getString("deliverytype_not_available_with_fiserv");
            default:
                return "";
        }
    }
}
