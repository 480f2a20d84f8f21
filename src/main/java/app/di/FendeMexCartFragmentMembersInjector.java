package app.di;

import app.injection2.FendeMexCartFragment;
import te.b_2;

public interface FendeMexCartFragmentMembersInjector extends b_2<FendeMexCartFragment> {
  interface Builder extends b_2.a_2<FendeMexCartFragment> {
  }
}
