/*
 * Dagger subcomponent that injects a SearchFragment using ScreenModule.SearchFragmentBindings plus
 * bindings inherited from the parent component.
 */
package app.di;

import app.search.SearchFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.SearchFragmentBindings.class)
public interface SearchFragmentMembersInjector extends AndroidInjector<SearchFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SearchFragment> {
  }
}
