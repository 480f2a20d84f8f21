/*
 * Holds the integer resource id that getResources().getInteger reads for the icon size.
 */
package app.privacy;

public final class IconSizes {
  public static final int iconSize = 2131361794;
}
