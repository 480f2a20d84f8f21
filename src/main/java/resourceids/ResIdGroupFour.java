/*
 * Three int constants, which the compiler inlines into every class that reads them.
 */
package resourceids;

public final class ResIdGroupFour {

    public static final int firstId = 2131492980;

    public static final int secondId = 2131493216;

    public static final int thirdId = 2131493229;

}
