/*
 * Read-only list of delivery option strings; it stays null unless filled from outside this class.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetDeliveryOptionsResponse extends IntershopServiceResponse {
    private List<String> deliveryOptions;

    public List<String> getDeliveryOptions() {
        return deliveryOptions;
    }
}
