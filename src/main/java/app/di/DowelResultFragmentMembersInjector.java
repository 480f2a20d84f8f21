/*
 * Dagger subcomponent that injects a DowelResultFragment with no modules of its own, relying on
 * parent-graph and constructor-injected bindings.
 */
package app.di;

import zentera.DowelResultFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface DowelResultFragmentMembersInjector extends AndroidInjector<DowelResultFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<DowelResultFragment> {
  }
}
