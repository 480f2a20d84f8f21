/*
 * The two row kinds a FendeMexCheckoutItem can carry: a heading or a setting.
 */
package com.torlera.core.models.views;

public enum FendeMexCheckoutItemType {
    HEADING, SETTING
}
