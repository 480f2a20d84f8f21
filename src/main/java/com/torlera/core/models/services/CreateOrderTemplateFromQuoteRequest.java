/*
 * Request to create an order template from a quote, given the quote number, a name, a description
 * and a resolve strategy string. Its setters return void, so each is called in its own statement.
 */
package com.torlera.core.models.services;

public class CreateOrderTemplateFromQuoteRequest extends IntershopServiceRequest {
    private String name;
    private String description;
    private String quoteNo;
    private String resolveStrategy;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }

    public void setResolveStrategy(String resolveStrategy) {
        this.resolveStrategy = resolveStrategy;
    }
}
