package app.di;

import zentera.FilterFragment;
import te.b_2;

public interface FilterFragmentMembersInjector extends b_2<FilterFragment> {
  interface Builder extends b_2.a_2<FilterFragment> {
  }
}
