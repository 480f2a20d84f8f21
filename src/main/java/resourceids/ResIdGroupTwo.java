/*
 * One compile-time int constant, inlined into every class that reads it.
 */
package resourceids;

public final class ResIdGroupTwo {

    public static final int value = 2131231081;

}
