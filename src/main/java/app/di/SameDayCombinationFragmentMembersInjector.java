/*
 * Dagger subcomponent that injects a SameDayCombinationFragment's members, drawing on
 * ScreenModule.SameDayCombinationFragmentBindings and on the bindings exposed by its parent
 * component.
 */
package app.di;

import app.sameday.SameDayCombinationFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.SameDayCombinationFragmentBindings.class)
public interface SameDayCombinationFragmentMembersInjector extends AndroidInjector<SameDayCombinationFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SameDayCombinationFragment> {
  }
}
