package app.di;

import common.BackHandlingFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface BackHandlingFragmentMembersInjector extends AndroidInjector<BackHandlingFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<BackHandlingFragment> {
  }
}
