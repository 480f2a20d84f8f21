/*
 * Selects which receipts to list by a type string, stored as given.
 */
package com.torlera.core.models.services;

public class GetReceiptOverviewRequest extends IntershopServiceRequest {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
