/*
 * Dagger subcomponent that injects a CategoryFragment from ScreenModule.CategoryFragmentBindings
 * and the bindings its parent component provides.
 */
package app.di;

import app.ui.world.CategoryFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.CategoryFragmentBindings.class)
public interface CategoryFragmentMembersInjector extends AndroidInjector<CategoryFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<CategoryFragment> {
  }
}
