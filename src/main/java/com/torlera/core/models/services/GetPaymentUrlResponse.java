/*
 * Read-only payment URL result of a status code and a URL string, both null until filled from
 * outside.
 */
package com.torlera.core.models.services;

public class GetPaymentUrlResponse extends IntershopServiceResponse {
    private String statusCode;
    private String paymentUrl;

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
