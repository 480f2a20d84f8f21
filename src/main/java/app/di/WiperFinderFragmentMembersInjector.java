/*
 * Declares a Dagger subcomponent that injects a WiperFinderFragment's members, using bindings from
 * ScreenModule.WiperFinderFragmentBindings, created through its factory.
 */
package app.di;

import app.detail.WiperFinderFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.WiperFinderFragmentBindings.class)
public interface WiperFinderFragmentMembersInjector extends AndroidInjector<WiperFinderFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<WiperFinderFragment> {
  }
}
