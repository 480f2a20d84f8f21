package com.torlera.core.models.usecases;

public class TransferFendeMexOrderResult {
    private ResultType resultType;
    private String errorMessage;

    public ResultType getResultType() {
        return resultType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public enum ResultType {
        
    }
}
