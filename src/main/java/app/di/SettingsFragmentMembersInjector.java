package app.di;

import app.settings.SettingsFragment;
import te.b_2;

public interface SettingsFragmentMembersInjector extends b_2<SettingsFragment> {
  interface Builder extends b_2.a_2<SettingsFragment> {
  }
}
