/*
 * Holds integer layout resource id constants for the privacy list items and privacy fragments.
 */
package app.privacy;

public final class LayoutIds {
  public static final int privacyItem = 2131493019;

  public static final int privacySwitchItem = 2131493020;

  public static final int gdprConsentFragment = 2131493242;

  public static final int privacySettingsFragment = 2131493243;
}
