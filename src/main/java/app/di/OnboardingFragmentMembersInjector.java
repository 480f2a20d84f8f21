package app.di;

import app.ui.onboarding.OnboardingFragment;
import te.b_2;

public interface OnboardingFragmentMembersInjector extends b_2<OnboardingFragment> {
  interface Builder extends b_2.a_2<OnboardingFragment> {
  }
}
