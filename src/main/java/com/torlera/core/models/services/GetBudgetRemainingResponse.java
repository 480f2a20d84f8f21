/*
 * Returns a status code and the remaining budget as a double, which reads 0.0 when unset.
 */
package com.torlera.core.models.services;

public class GetBudgetRemainingResponse extends IntershopServiceResponse {
    private String statusCode;
    private double budgetRemaining;

    public double getBudgetRemaining() {
        return budgetRemaining;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
