package app.di;

import app.ui.onboarding.InfoFragment;
import dagger.android.AndroidInjector;

public interface InfoFragmentMembersInjector extends AndroidInjector<InfoFragment> {
  interface Builder extends AndroidInjector.Factory<InfoFragment> {
  }
}
