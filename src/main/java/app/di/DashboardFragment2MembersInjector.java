package app.di;

import dashboard.DashboardFragment2;
import te.b_2;

public interface DashboardFragment2MembersInjector extends b_2<DashboardFragment2> {
  interface Builder extends b_2.a_2<DashboardFragment2> {
  }
}
