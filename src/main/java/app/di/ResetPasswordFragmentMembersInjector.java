package app.di;

import app.screens.ResetPasswordFragment;
import dagger.android.AndroidInjector;

public interface ResetPasswordFragmentMembersInjector extends AndroidInjector<ResetPasswordFragment> {
  interface Builder extends AndroidInjector.Factory<ResetPasswordFragment> {
  }
}
