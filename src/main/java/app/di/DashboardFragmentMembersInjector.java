package app.di;

import dashboard.DashboardFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.DashboardFragmentBindings.class)
public interface DashboardFragmentMembersInjector extends AndroidInjector<DashboardFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<DashboardFragment> {
  }
}
