/*
 * Pairs a ReceiptType with its display text. Both are fixed by the constructor and can only be
 * read afterwards.
 */
package com.torlera.core.models.views;

import com.torlera.core.models.presenters.ReceiptType;

public class ReceiptTypeOption {
    private ReceiptType receiptType;
    private String text;

    public ReceiptTypeOption(ReceiptType receiptType, String text) {
        this.receiptType = receiptType;
        this.text = text;
    }

    public ReceiptType getReceiptType() {
        return receiptType;
    }

    public String getText() {
        return text;
    }
}
