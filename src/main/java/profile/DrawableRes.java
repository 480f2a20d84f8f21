/*
 * Drawable resource id that the adapter loads as the layered progress bar for the limit row.
 */
package profile;

public final class DrawableRes {


    public static final int progressDrawable = 2131230971;

}
