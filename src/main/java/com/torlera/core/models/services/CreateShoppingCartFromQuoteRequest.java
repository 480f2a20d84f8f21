/*
 * Names a quote by number and the item numbers to take from it.
 */
package com.torlera.core.models.services;

import java.util.List;

public class CreateShoppingCartFromQuoteRequest extends IntershopServiceRequest {
    private String quoteNo;
    private List<String> itemNos;

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * through getItemNos.
     */
    public CreateShoppingCartFromQuoteRequest(String quoteNo, List<String> itemNos) {
        this.quoteNo = quoteNo;
        this.itemNos = itemNos;
    }

    public List<String> getItemNos() {
        return itemNos;
    }

    public String getQuoteNo() {
        return quoteNo;
    }
}
