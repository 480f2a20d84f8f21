/*
 * Dagger subcomponent that injects a ResetPasswordFragment's members from
 * ScreenModule.ResetPasswordFragmentBindings together with the bindings of its parent component.
 */
package app.di;

import app.screens.ResetPasswordFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.ResetPasswordFragmentBindings.class)
public interface ResetPasswordFragmentMembersInjector extends AndroidInjector<ResetPasswordFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ResetPasswordFragment> {
  }
}
