package app.di;

import dashboard.DashboardFragment;
import te.b_2;

public interface DashboardFragmentMembersInjector extends b_2<DashboardFragment> {
  interface Builder extends b_2.a_2<DashboardFragment> {
  }
}
