/*
 * Three int constants, of which firstValue equals ResIdGroupOne.value.
 */
package resourcevalues;

public final class ResValuesOne {

    public static final int firstValue = 2131099710;

    public static final int secondValue = 2131099714;

    public static final int thirdValue = 2131099920;

}
