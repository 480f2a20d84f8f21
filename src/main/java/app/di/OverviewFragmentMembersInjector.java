/*
 * Typed dagger-android injector contract for OverviewFragment, with a matching nested factory
 * interface.
 */
package app.di;

import app.overview.OverviewFragment;
import dagger.android.AndroidInjector;

public interface OverviewFragmentMembersInjector extends AndroidInjector<OverviewFragment> {
  interface Builder extends AndroidInjector.Factory<OverviewFragment> {
  }
}
