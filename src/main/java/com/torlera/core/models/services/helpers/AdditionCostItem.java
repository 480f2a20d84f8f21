/*
 * Read-only extra cost line: a description and an amount, which reads 0.0 when unset.
 */
package com.torlera.core.models.services.helpers;

import java.io.Serializable;

public class AdditionCostItem implements Serializable {
    private String description;
    private double amount;

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }
}
