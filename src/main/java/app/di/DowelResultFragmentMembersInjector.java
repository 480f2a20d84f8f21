package app.di;

import zentera.DowelResultFragment;
import dagger.android.AndroidInjector;

public interface DowelResultFragmentMembersInjector extends AndroidInjector<DowelResultFragment> {
  interface Builder extends AndroidInjector.Factory<DowelResultFragment> {
  }
}
