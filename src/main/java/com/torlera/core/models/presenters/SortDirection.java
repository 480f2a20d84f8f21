/*
 * The sort direction paired with a sort type in GetReceiptsQuery.
 */
package com.torlera.core.models.presenters;

public enum SortDirection {
    ASC, DESC
}
