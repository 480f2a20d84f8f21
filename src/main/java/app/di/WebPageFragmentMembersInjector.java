/*
 * Declares a Dagger subcomponent, with no modules, that injects the members of a WebPageFragment
 * through its factory.
 */
package app.di;

import common.WebPageFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WebPageFragmentMembersInjector extends AndroidInjector<WebPageFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<WebPageFragment> {
  }
}
