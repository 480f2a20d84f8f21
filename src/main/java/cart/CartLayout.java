/*
 * Holds one integer layout identifier as a compile-time constant.
 */
package cart;

public final class CartLayout {
    public static final int layoutId = 2131492984;
}
