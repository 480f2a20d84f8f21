/*
 * Fixed set of identifiers that FendeMexCheckoutItem rows carry to tell them apart.
 */
package com.torlera.core.models.views;

public enum FendeMexCheckoutItemId {
    COST_CENTER, CUSTOMER_ADDRESS, CUSTOMER_ADDRESS_HEADING, ORDER_DATA_HEADING, ORDER_NUMBER
}
