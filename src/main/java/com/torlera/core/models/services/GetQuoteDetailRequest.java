/*
 * Request for one quote's detail, identified by its quote number string.
 */
package com.torlera.core.models.services;

public class GetQuoteDetailRequest extends IntershopServiceRequest {
    private String quoteNo;

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }
}
