package com.torlera.core.models.presenters;

public class OrderLimitError {
    private String errorType;
    private String name;
    private String value;

    public String getErrorType() {
        return errorType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
