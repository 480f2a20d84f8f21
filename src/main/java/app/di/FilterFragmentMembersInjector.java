/*
 * Dagger subcomponent injecting a FilterFragment; no modules are installed, so bindings come from
 * the parent graph.
 */
package app.di;

import zentera.FilterFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface FilterFragmentMembersInjector extends AndroidInjector<FilterFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<FilterFragment> {
  }
}
