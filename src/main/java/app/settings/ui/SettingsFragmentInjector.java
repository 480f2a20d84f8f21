/*
 * Writes the given presenter straight into the SettingsFragment's presenter field.
 */
package app.settings.ui;

import app.presenter.SettingsView;

public final class SettingsFragmentInjector {

  public static void inject(SettingsFragment settingsFragment,
      SettingsView dependency_presenter) {
    settingsFragment.presenter = dependency_presenter;
  }
}
