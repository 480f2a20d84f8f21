package app.di;

import app.screens.AccountLoginFragment;
import te.b_2;

public interface AccountLoginFragmentMembersInjector extends b_2<AccountLoginFragment> {
  interface Builder extends b_2.a_2<AccountLoginFragment> {
  }
}
