/*
 * The three ways to log in: CUSTOMER, MOBILE or USER_NAME.
 */
package com.torlera.core.models.presenters;

public enum LoginType {
    CUSTOMER, MOBILE, USER_NAME
}
