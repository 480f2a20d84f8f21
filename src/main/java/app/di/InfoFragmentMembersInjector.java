/*
 * Dagger subcomponent injecting an InfoFragment; it installs no modules and relies on parent-graph
 * bindings.
 */
package app.di;

import app.ui.onboarding.InfoFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface InfoFragmentMembersInjector extends AndroidInjector<InfoFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<InfoFragment> {
  }
}
