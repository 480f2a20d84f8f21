/*
 * Dagger subcomponent that injects a FendeMexCartFragment, resolving its members through
 * ScreenModule.FendeMexCartFragmentBindings and the parent graph.
 */
package app.di;

import app.injection.FendeMexCartFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.FendeMexCartFragmentBindings.class)
public interface FendeMexCartFragmentMembersInjector extends AndroidInjector<FendeMexCartFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<FendeMexCartFragment> {
  }
}
