/*
 * Holds the color resource id given to IconBuilder.colorRes for the warning icons.
 */
package app.privacy;

public final class IconColors {
  public static final int tintColor = 2131099926;
}
