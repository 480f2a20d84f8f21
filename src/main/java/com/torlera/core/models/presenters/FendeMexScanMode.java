/*
 * Selects what a FendeMex scan reads: a product or a serial number.
 */
package com.torlera.core.models.presenters;

public enum FendeMexScanMode {
    PRODUCT, SERIAL_NUMBER
}
