/*
 * Reports a broken order limit: which kind it is, a name and the numeric value tied to it.
 */
package com.torlera.core.models.presenters;

public class OrderLimitError {
    private ErrorType errorType;
    private String name;
    private double value;

    public OrderLimitError(ErrorType errorType, String name, double value) {
        this.errorType = errorType;
        this.name = name;
        this.value = value;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    /**
     * Minimum and maximum limits at three levels: single article, cart position and whole order.
     */
    public enum ErrorType {
        SINGLE_ARTICLE_MINIMUM, SINGLE_ARTICLE_MAXIMUM, CART_POSITION_MINIMUM, CART_POSITION_MAXIMUM, ORDER_MINIMUM, ORDER_MAXIMUM
    }
}
