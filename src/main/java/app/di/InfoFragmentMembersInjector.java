package app.di;

import app.ui.onboarding.InfoFragment;
import te.b_2;

public interface InfoFragmentMembersInjector extends b_2<InfoFragment> {
  interface Builder extends b_2.a_2<InfoFragment> {
  }
}
