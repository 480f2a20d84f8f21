package app.di;

import app.injection2.FendeMexCartFragment;
import dagger.android.AndroidInjector;

public interface FendeMexCartFragmentMembersInjector extends AndroidInjector<FendeMexCartFragment> {
  interface Builder extends AndroidInjector.Factory<FendeMexCartFragment> {
  }
}
