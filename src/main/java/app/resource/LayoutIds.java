/*
 * Holds one fixed integer layout resource identifier as a constant.
 */
package app.resource;

public final class LayoutIds {
    public static final int layoutId = 2130968580;
}
