/*
 * Subcomponent that injects a HomeDashboardFragment using HomeDashboardFragmentBindings.
 * ScreenModule maps its Builder to that fragment's class.
 */
package app.di;

import dashboard.HomeDashboardFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.HomeDashboardFragmentBindings.class)
public interface HomeDashboardFragmentMembersInjector extends AndroidInjector<HomeDashboardFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<HomeDashboardFragment> {
  }
}
