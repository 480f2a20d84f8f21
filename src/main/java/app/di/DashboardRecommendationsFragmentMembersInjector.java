/*
 * Subcomponent that injects one DashboardRecommendationsFragment using
 * DashboardRecommendationsFragmentBindings. ScreenModule binds its Builder into the injector map
 * under that fragment's class.
 */
package app.di;

import dashboard.DashboardRecommendationsFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.DashboardRecommendationsFragmentBindings.class)
public interface DashboardRecommendationsFragmentMembersInjector extends AndroidInjector<DashboardRecommendationsFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<DashboardRecommendationsFragment> {
  }
}
