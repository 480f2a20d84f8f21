/*
 * Dagger subcomponent that injects a DowelListFragment; it installs no modules, so its bindings
 * come from the parent graph.
 */
package app.di;

import zentera.DowelListFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface DowelListFragmentMembersInjector extends AndroidInjector<DowelListFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<DowelListFragment> {
  }
}
