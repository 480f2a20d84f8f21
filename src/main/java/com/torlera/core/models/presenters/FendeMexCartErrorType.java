/*
 * Cart error kinds for the FendeMex flow; EMPTY is the only one.
 */
package com.torlera.core.models.presenters;

public enum FendeMexCartErrorType {
    EMPTY
}
