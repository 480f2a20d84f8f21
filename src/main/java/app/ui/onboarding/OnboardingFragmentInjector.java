package app.ui.onboarding;

import app.presenter.OnboardingView;

/**
 * Sets the presenter field, which setupViews and the page callbacks call without a null check.
 */
public final class OnboardingFragmentInjector
{
    /**
     * Inject the presenter into the given fragment.
     *
     * @param target     The fragment instance to inject the dependency into.
     * @param dependency The dependency to inject into the fragment.
     */
    public static void injectPresenter(final OnboardingFragment target, final OnboardingView dependency)
    {
        target.presenter = dependency;
    }
}
