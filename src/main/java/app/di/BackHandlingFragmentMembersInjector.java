package app.di;

import common.BackHandlingFragment;
import te.b_2;

public interface BackHandlingFragmentMembersInjector extends b_2<BackHandlingFragment> {
  interface Builder extends b_2.a_2<BackHandlingFragment> {
  }
}
