/*
 * One int constant, the same number as ResIdGroupThree.value.
 */
package resourcevalues;

public final class ResValuesTwo {

    public static final int value = 2131361794;

}
