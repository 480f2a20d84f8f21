/*
 * Turns the payment methods reported by the API into a payment selection view. It keeps only the
 * method ids that the company config lists as enabled, wraps each one in an option with a logo, a
 * label and a value, and adds a localized pay-now button label. Label and logo are chosen from the
 * same fixed set of four type ids, and the method id itself becomes the option value.
 */
package app.mapping;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetPaymentMethodsResponse;
import com.torlera.core.models.views.ReceiptPayment;
import app.functions.BiMapper;
import app.shop.Localizer;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodMapper implements BiMapper<GetPaymentMethodsResponse, ConfigResponse.CompanyConfig, ReceiptPayment> {

    @javax.inject.Inject
    public PaymentMethodMapper() {
    }

    /**
     * The value is the raw type id, so an id outside the four known ones still produces an option,
     * only with an empty logo and label.
     */
    private ReceiptPayment.PaymentOption buildPaymentOption(String paymentType) {
        return new ReceiptPayment.PaymentOption()
                .setLogo(paymentLogo(paymentType))
                .setLabel(paymentLabel(paymentType))
                .setValue(paymentType);
    }

    private String paymentLabel(String paymentType){
        if("paymentTypeOgonePayPal".equals(paymentType)){
            return Localizer.getString("checkout_paymenttype_paypal");
        }
        else if("paymentTypeOgoneCreditCard".equals(paymentType)){
            return Localizer.getString("checkout_paymenttype_creditcard");
        }
        else if("paymentTypeGiroPay".equals(paymentType)){
            return Localizer.getString("checkout_paymenttype_giropay");
        }
        else if("paymentTypeImmediateTransfer".equals(paymentType)){
            return Localizer.getString("checkout_paymenttype_immediate");
        }
        // Unknown type ids get an empty label rather than null.
        return "";
    }

    /**
     * Returns a logo resource name; as with the label, any other id yields an empty string.
     */
    private String paymentLogo(String paymentType){
        if("paymentTypeOgonePayPal".equals(paymentType)){
            return "payment_logo_paypal";
        }
        else if("paymentTypeOgoneCreditCard".equals(paymentType)){
            return "payment_logo_creditcard";
        }
        else if("paymentTypeGiroPay".equals(paymentType)){
            return "payment_logo_giropay";
        }
        else if("paymentTypeImmediateTransfer".equals(paymentType)){
            return "payment_logo_immediate";
        }
        return "";
    }

    @Override
    public ReceiptPayment apply(GetPaymentMethodsResponse getPaymentMethodsResponse, ConfigResponse.CompanyConfig companyConfig) {
        List<ReceiptPayment.PaymentOption> paymentOptions = new ArrayList<>();

        // Parse payment methods from api
        for (GetPaymentMethodsResponse.PaymentMethod method : getPaymentMethodsResponse.getMethods()) {
            // Filter only for payment types enabled in the company config
            if(companyConfig.getSylarixPayPaymentTypes().contains(method.getId())){
                // Show PayPal always at first position
                if("paymentTypeOgonePayPal".equals(method.getId())) {
                    // Inserting at index 0 moves this option ahead of those already added, while
                    // the rest keep API order; e.g. API order [A, this id, B] gives [this id, A,
                    // B].
                    paymentOptions.add(0, buildPaymentOption(
                            method.getId()
                    ));
                }
                else {
                    paymentOptions.add(buildPaymentOption(
                            method.getId()
                    ));
                }
            }
        }

        return new ReceiptPayment()
                .setPaymentOptions(paymentOptions)
                .setButtonLabel(Localizer.getString("receipt_payment_pay_now"));
    }

}
