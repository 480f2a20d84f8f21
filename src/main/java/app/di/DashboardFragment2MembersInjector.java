package app.di;

import dashboard.DashboardFragment2;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.DashboardFragment2Bindings.class)
public interface DashboardFragment2MembersInjector extends AndroidInjector<DashboardFragment2> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<DashboardFragment2> {
  }
}
