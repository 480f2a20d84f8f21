/*
 * Compile-time integer ids for four layout resources, grouped in one constant holder.
 */
package profile;

public final class LayoutRes {


    public static final int layoutFirst = 2131493025;

    public static final int layoutSecond = 2131493246;

    public static final int layoutThird = 2131493247;

    public static final int layoutFourth = 2131493248;

}
