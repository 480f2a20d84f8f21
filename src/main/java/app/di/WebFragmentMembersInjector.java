package app.di;

import common.BackHandlingFragment;
import dagger.android.AndroidInjector;

public interface WebFragmentMembersInjector extends AndroidInjector<BackHandlingFragment> {
  interface Builder extends AndroidInjector.Factory<BackHandlingFragment> {
  }
}
