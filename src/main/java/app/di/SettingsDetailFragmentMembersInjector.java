/*
 * Typed dagger-android injector contract for SettingsDetailFragment, with a nested factory
 * interface of the same type.
 */
package app.di;

import app.settings.SettingsDetailFragment;
import dagger.android.AndroidInjector;

public interface SettingsDetailFragmentMembersInjector extends AndroidInjector<SettingsDetailFragment> {
  interface Builder extends AndroidInjector.Factory<SettingsDetailFragment> {
  }
}
