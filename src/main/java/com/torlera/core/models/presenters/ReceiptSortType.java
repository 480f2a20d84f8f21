/*
 * Receipt sort fields, usable wherever the SortType marker is expected.
 */
package com.torlera.core.models.presenters;

public enum ReceiptSortType implements SortType {
    RECEIPT_DATE, DUE_DATE, VALUE
}
