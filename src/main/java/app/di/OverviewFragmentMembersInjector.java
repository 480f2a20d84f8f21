package app.di;

import app.overview.OverviewFragment;
import te.b_2;

public interface OverviewFragmentMembersInjector extends b_2<OverviewFragment> {
  interface Builder extends b_2.a_2<OverviewFragment> {
  }
}
