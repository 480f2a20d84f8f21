package app.di;

import dashboard.DashboardFragment;
import dagger.android.AndroidInjector;

public interface DashboardFragmentMembersInjector extends AndroidInjector<DashboardFragment> {
  interface Builder extends AndroidInjector.Factory<DashboardFragment> {
  }
}
