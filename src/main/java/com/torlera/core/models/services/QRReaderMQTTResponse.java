package com.torlera.core.models.services;

/**
 * Message a store's QR reader publishes after reading a customer's code. access is 1 when the
 * customer may enter.
 */
public class QRReaderMQTTResponse {
    private CustomerData customerData;

    public CustomerData getCustomerData() {
        return customerData;
    }

    public static class CustomerData {
        private int access;

        public int getAccess() {
            return access;
        }
    }
}
