package com.torlera.core.models.presenters;

public class FilterValue {
    private String value;

    public String getValue() {
        return value;
    }
}
