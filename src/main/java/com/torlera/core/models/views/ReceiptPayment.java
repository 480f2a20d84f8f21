/*
 * Bundles the payment choices offered for a receipt with the label of the confirm button. Each
 * PaymentOption holds a value, a logo and a label. Setters on both classes return this for
 * chaining.
 */
package com.torlera.core.models.views;

import java.util.List;

public class ReceiptPayment {
    /**
     * Stored as passed, so the caller's list and this object share one instance.
     */
    private List<PaymentOption> paymentOptions;
    private String buttonLabel;

    public ReceiptPayment setPaymentOptions(List<PaymentOption> paymentOptions) {
        this.paymentOptions = paymentOptions;
        return this;
    }

    public ReceiptPayment setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
        return this;
    }

    public List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public static class PaymentOption {
        /**
         * Held apart from label, so the stored value and the shown text can differ.
         */
        private String value;
        private String logo;
        private String label;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public PaymentOption setLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public PaymentOption setLabel(String label) {
            this.label = label;
            return this;
        }

        public PaymentOption setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
