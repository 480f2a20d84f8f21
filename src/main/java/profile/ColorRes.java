/*
 * Color resource ids that the profile fragment uses to tint its lock icon.
 */
package profile;

public final class ColorRes {


    public static final int tintPrimary = 2131099919;

    public static final int tintSecondary = 2131099920;

}
