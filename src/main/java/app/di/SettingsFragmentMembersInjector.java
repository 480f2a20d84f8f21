package app.di;

import app.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public interface SettingsFragmentMembersInjector extends AndroidInjector<SettingsFragment> {
  interface Builder extends AndroidInjector.Factory<SettingsFragment> {
  }
}
