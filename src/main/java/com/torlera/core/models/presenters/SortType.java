/*
 * Marker interface with no methods, implemented by ReceiptSortType to mark it as a sort type.
 */
package com.torlera.core.models.presenters;

public interface SortType {
}
