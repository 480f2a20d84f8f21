/*
 * One int constant, the same number as ResValuesOne.firstValue.
 */
package resourceids;

public final class ResIdGroupOne {

    public static final int value = 2131099710;

}
