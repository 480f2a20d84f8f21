package app.di;

import app.sameday.SameDayCombinationFragment;
import dagger.android.AndroidInjector;

public interface SameDayCombinationFragmentMembersInjector extends AndroidInjector<SameDayCombinationFragment> {
  interface Builder extends AndroidInjector.Factory<SameDayCombinationFragment> {
  }
}
