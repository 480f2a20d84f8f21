/*
 * Dagger subcomponent that injects an OnboardingFragment's members from
 * ScreenModule.OnboardingFragmentBindings together with its parent component's bindings.
 */
package app.di;

import app.ui.onboarding.OnboardingFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.OnboardingFragmentBindings.class)
public interface OnboardingFragmentMembersInjector extends AndroidInjector<OnboardingFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<OnboardingFragment> {
  }
}
