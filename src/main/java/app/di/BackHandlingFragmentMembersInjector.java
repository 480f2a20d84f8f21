package app.di;

import common.BackHandlingFragment;
import dagger.android.AndroidInjector;

public interface BackHandlingFragmentMembersInjector extends AndroidInjector<BackHandlingFragment> {
  interface Builder extends AndroidInjector.Factory<BackHandlingFragment> {
  }
}
