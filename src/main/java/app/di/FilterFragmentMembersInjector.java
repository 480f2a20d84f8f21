package app.di;

import zentera.FilterFragment;
import dagger.android.AndroidInjector;

public interface FilterFragmentMembersInjector extends AndroidInjector<FilterFragment> {
  interface Builder extends AndroidInjector.Factory<FilterFragment> {
  }
}
