package app.di;

import app.screens.AccountLoginFragment;
import dagger.android.AndroidInjector;

public interface AccountLoginFragmentMembersInjector extends AndroidInjector<AccountLoginFragment> {
  interface Builder extends AndroidInjector.Factory<AccountLoginFragment> {
  }
}
