/*
 * Dagger subcomponent that injects a FavoritesFragment's members from
 * ScreenModule.FavoritesFragmentBindings together with its parent component's bindings.
 */
package app.di;

import app.favorites.FavoritesFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.FavoritesFragmentBindings.class)
public interface FavoritesFragmentMembersInjector extends AndroidInjector<FavoritesFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<FavoritesFragment> {
  }
}
