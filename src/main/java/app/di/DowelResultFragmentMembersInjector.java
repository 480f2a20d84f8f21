package app.di;

import zentera.DowelResultFragment;
import te.b_2;

public interface DowelResultFragmentMembersInjector extends b_2<DowelResultFragment> {
  interface Builder extends b_2.a_2<DowelResultFragment> {
  }
}
