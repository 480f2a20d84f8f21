package app.di;

import app.sameday.SameDayCombinationFragment;
import te.b_2;

public interface SameDayCombinationFragmentMembersInjector extends b_2<SameDayCombinationFragment> {
  interface Builder extends b_2.a_2<SameDayCombinationFragment> {
  }
}
