/*
 * Search request for the order history: a search term with its type and a date range, all strings.
 * No field is required, and dateFrom and dateTo are neither parsed nor checked for order here.
 */
package com.torlera.core.models.services;

public class GetOrderHistoryOverviewRequest extends IntershopServiceRequest {
    private String searchTerm;
    private String searchTermType;
    private String dateFrom;
    private String dateTo;

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setSearchTermType(String searchTermType) {
        this.searchTermType = searchTermType;
    }
}
