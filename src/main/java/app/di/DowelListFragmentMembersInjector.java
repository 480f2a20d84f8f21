package app.di;

import zentera.DowelListFragment;
import dagger.android.AndroidInjector;

public interface DowelListFragmentMembersInjector extends AndroidInjector<DowelListFragment> {
  interface Builder extends AndroidInjector.Factory<DowelListFragment> {
  }
}
