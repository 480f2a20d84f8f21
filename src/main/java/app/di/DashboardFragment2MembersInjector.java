package app.di;

import dashboard.DashboardFragment2;
import dagger.android.AndroidInjector;

public interface DashboardFragment2MembersInjector extends AndroidInjector<DashboardFragment2> {
  interface Builder extends AndroidInjector.Factory<DashboardFragment2> {
  }
}
