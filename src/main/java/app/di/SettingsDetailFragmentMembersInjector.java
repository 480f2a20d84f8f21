package app.di;

import app.settings.SettingsDetailFragment;
import te.b_2;

public interface SettingsDetailFragmentMembersInjector extends b_2<SettingsDetailFragment> {
  interface Builder extends b_2.a_2<SettingsDetailFragment> {
  }
}
