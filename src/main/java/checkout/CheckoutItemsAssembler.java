/*
 * Turns a CheckoutInfo into the ordered list of display items for the delivery and payment
 * sections. While either response is still null it yields a single loading item. When both
 * responses arrived but one carries a null list, it yields a single error item instead. Otherwise
 * the delivery option items come first, then the payment method items, both built by the injected
 * builders from the same selection state.
 */
package checkout;

import javax.inject.Inject;
import com.torlera.core.models.presenters.CheckoutInfo;
import com.torlera.core.models.views.CheckoutDisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.shop.Localizer;

import delivery.DeliveryOptionsItemsBuilder;
import payment.PaymentMethodItemsBuilder;

/**
 * Assembler for various checkout sections.
 *
 */
public class CheckoutItemsAssembler {

    /**
     * Delivery option items assembler.
     */
    private final DeliveryOptionsItemsBuilder deliveryOptionsBuilder;

    /**
     * Payment method items assembler.
     */
    private final PaymentMethodItemsBuilder paymentMethodsBuilder;

    /**
     * Creates new instance of CheckoutItemsAssembler class.
     *
     * @param deliveryOptionsBuilder Delivery options items assembler
     * @param paymentMethodsBuilder  Payment method items assembler
     */
    @Inject
    public CheckoutItemsAssembler(
            DeliveryOptionsItemsBuilder deliveryOptionsBuilder, PaymentMethodItemsBuilder paymentMethodsBuilder
    ) {
        this.deliveryOptionsBuilder = deliveryOptionsBuilder;
        this.paymentMethodsBuilder = paymentMethodsBuilder;
    }

    /**
     * Creates the status item.
     *
     * @param isError Value indicating whether the status is error
     * @return The created status item
     */
    private CheckoutDisplayItem createStatusItem(boolean isError) {
        // The status item has type 4, and isError picks its title key: one key for loading and one
        // for the loading error.
        final CheckoutDisplayItem item = new CheckoutDisplayItem().setTitle(
                Localizer.getString(
                        isError
                                ? "payment_delivery_methods_loading_error"
                                : "payment_delivery_methods_loading"
                )
        ).setType(4);
        // Only the error item is enabled; the loading item stays disabled.
        item.setEnabled(isError);
        return item;
    }

    /**
     * Builds the items for various checkout sections.
     *
     * @param checkoutInfo The checkout info
     * @return The assembled items
     */
    public List<CheckoutDisplayItem> buildItems(CheckoutInfo checkoutInfo) {
        final List<CheckoutDisplayItem> list = new ArrayList<>();
        // A null response counts as not yet loaded, so this check must come before the inner list
        // checks or those would dereference null.
        if (checkoutInfo.getDeliveryOptionsResponse() == null || checkoutInfo.getPaymentMethodsResponse() == null) {
            list.add(createStatusItem(false));
        } else {
            // Both responses exist but one has no list, which counts as a failed load.
            if (checkoutInfo.getDeliveryOptionsResponse().getDeliveryOptions() == null
                    || checkoutInfo.getPaymentMethodsResponse().getMethods() == null
            ) {
                list.add(createStatusItem(true));
            } else {
                // Needs a non-null login response with settings, since the customer type is read
                // through both without checks.
                list.addAll(
                        this.deliveryOptionsBuilder.build(
                                checkoutInfo.getSelectedDeliveryType(),
                                checkoutInfo.getSelectedPaymentMethod(),
                                checkoutInfo.getLoginResponse().getSettings().getCustomerType(),
                                checkoutInfo.isSupplierCartActive(),
                                checkoutInfo.getCompanyConfig(),
                                checkoutInfo.getDeliveryOptionsResponse()
                        )
                );

                // Payment items are appended after the delivery items, so they follow them in the
                // list; both builders get the selected delivery type and payment method.
                list.addAll(
                        this.paymentMethodsBuilder.build(
                                checkoutInfo.getSelectedPaymentMethod(),
                                checkoutInfo.getSelectedAdditionalPaymentInfo(),
                                checkoutInfo.getSelectedDeliveryType(),
                                checkoutInfo.getCompanyConfig(),
                                checkoutInfo.getPaymentMethodsResponse()
                        )
                );
            }
        }
        return list;
    }
}
