/*
 * Carries a from and to date range as plain strings; the fields are only set here and never read
 * back.
 */
package com.torlera.core.models.services;

public class GetQuotesListRequest extends IntershopServiceRequest {
    private String dateFrom;
    private String dateTo;

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }
}
