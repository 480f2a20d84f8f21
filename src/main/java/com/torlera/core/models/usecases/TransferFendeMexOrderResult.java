/*
 * Reports a transfer outcome as one of three result types with an optional error message. The
 * one-argument constructor leaves the message null, so readers must check for null before showing
 * it.
 */
package com.torlera.core.models.usecases;

public class TransferFendeMexOrderResult {
    private ResultType resultType;
    private String errorMessage;

    public TransferFendeMexOrderResult(ResultType resultType) {
        this.resultType = resultType;
    }

    public TransferFendeMexOrderResult(ResultType resultType, String errorMessage) {
        this.resultType = resultType;
        this.errorMessage = errorMessage;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public enum ResultType {
        SUCCESS, ERROR_TRANSFER_ORDER, ERROR_UNKNOWN
    }
}
