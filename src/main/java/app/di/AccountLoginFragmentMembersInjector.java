/*
 * Dagger subcomponent that injects an AccountLoginFragment's members, drawing on
 * ScreenModule.AccountLoginFragmentBindings and whatever the parent graph exposes.
 */
package app.di;

import app.screens.AccountLoginFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.AccountLoginFragmentBindings.class)
public interface AccountLoginFragmentMembersInjector extends AndroidInjector<AccountLoginFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<AccountLoginFragment> {
  }
}
