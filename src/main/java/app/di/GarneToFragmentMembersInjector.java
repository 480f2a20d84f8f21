package app.di;

import app.screens.GarneToFragment;
import dagger.android.AndroidInjector;

public interface GarneToFragmentMembersInjector extends AndroidInjector<GarneToFragment> {
  interface Builder extends AndroidInjector.Factory<GarneToFragment> {
  }
}
