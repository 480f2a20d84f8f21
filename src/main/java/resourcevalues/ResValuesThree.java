/*
 * Two int constants one apart, which the compiler inlines into classes that read them.
 */
package resourcevalues;

public final class ResValuesThree {

    public static final int firstValue = 2131493017;

    public static final int secondValue = 2131493018;

}
