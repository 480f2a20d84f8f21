package app.di;

import app.ui.onboarding.OnboardingFragment;
import dagger.android.AndroidInjector;

public interface OnboardingFragmentMembersInjector extends AndroidInjector<OnboardingFragment> {
  interface Builder extends AndroidInjector.Factory<OnboardingFragment> {
  }
}
