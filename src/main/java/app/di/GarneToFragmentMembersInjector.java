/*
 * Dagger subcomponent that injects a GarneToFragment's members from
 * ScreenModule.ScreensGarneToFragmentBindings and the bindings of its parent component.
 */
package app.di;

import app.screens.GarneToFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.ScreensGarneToFragmentBindings.class)
public interface GarneToFragmentMembersInjector extends AndroidInjector<GarneToFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<GarneToFragment> {
  }
}
