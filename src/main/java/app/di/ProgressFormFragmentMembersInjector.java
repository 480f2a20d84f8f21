/*
 * Dagger subcomponent that injects a ProgressFormFragment's members from
 * ScreenModule.ProgressFormFragmentBindings together with its parent component's bindings.
 */
package app.di;

import app.receipts.ProgressFormFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.ProgressFormFragmentBindings.class)
public interface ProgressFormFragmentMembersInjector extends AndroidInjector<ProgressFormFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ProgressFormFragment> {
  }
}
