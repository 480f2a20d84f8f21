/*
 * Integer resource id that the fragment reads as the lock icon's size in dp.
 */
package profile;

public final class IntegerRes {


    public static final int maxCount = 2131361794;

}
