package com.torlera.core.models.services;

import java.util.List;

public class CreateShoppingCartFromQuoteRequest extends IntershopServiceRequest {
    private String quoteNo;
    private List<String> costUnits;

    public CreateShoppingCartFromQuoteRequest(String quoteNo, List<String> costUnits) {
        this.quoteNo = quoteNo;
        this.costUnits = costUnits;
    }

    public List<String> getCostUnits() {
        return costUnits;
    }

    public String getQuoteNo() {
        return quoteNo;
    }
}
