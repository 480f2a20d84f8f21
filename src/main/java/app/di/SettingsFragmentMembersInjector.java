/*
 * Dagger subcomponent that injects a SettingsFragment's members from
 * ScreenModule.SettingsFragmentBindings together with its parent component's bindings.
 */
package app.di;

import app.settings.ui.SettingsFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.SettingsFragmentBindings.class)
public interface SettingsFragmentMembersInjector extends AndroidInjector<SettingsFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SettingsFragment> {
  }
}
