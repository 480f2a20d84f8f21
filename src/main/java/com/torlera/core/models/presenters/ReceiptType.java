/*
 * Chooses whether a receipt query covers all receipts or only open ones.
 */
package com.torlera.core.models.presenters;

public enum ReceiptType {
    ALL, OPEN
}
