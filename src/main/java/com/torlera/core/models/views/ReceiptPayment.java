package com.torlera.core.models.views;

import java.util.List;

public class ReceiptPayment {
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

    public static class PaymentOption {
    }
}
