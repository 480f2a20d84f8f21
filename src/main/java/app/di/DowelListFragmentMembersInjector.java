package app.di;

import zentera.DowelListFragment;
import te.b_2;

public interface DowelListFragmentMembersInjector extends b_2<DowelListFragment> {
  interface Builder extends b_2.a_2<DowelListFragment> {
  }
}
