/*
 * One int constant, the same number as ResValuesTwo.value.
 */
package resourceids;

public final class ResIdGroupThree {

    public static final int value = 2131361794;

}
