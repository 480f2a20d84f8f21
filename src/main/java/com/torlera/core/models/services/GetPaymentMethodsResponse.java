/*
 * Read-only list of payment methods; each method carries only an id string.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetPaymentMethodsResponse extends IntershopServiceResponse {
    private List<PaymentMethod> methods;

    public List<PaymentMethod> getMethods() {
        return methods;
    }

    public static class PaymentMethod {
        private String id;

        public String getId() {
            return id;
        }
    }
}
