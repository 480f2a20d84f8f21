package app.ui.onboarding;

import android.os.Bundle;

/**
 * Passes the onboarding resource name to OnboardingFragment.
 */
public final class OnboardingFragmentArgsBuilder
{
    private final Bundle args;

    /**
     * Create a builder for {@link OnboardingFragment} fragment.
     */
    public OnboardingFragmentArgsBuilder()
    {
        this.args = new Bundle();
    }

    /**
     * Read the arguments of the given fragment into its fields.
     *
     * @param fragment The fragment instance to inject the arguments into.
     */
    public static final void injectArguments(final OnboardingFragment fragment)
    {
        Bundle args = fragment.getArguments();
        if (args == null)
        {
            throw new IllegalStateException(
                    "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }

        // Without the key, onboardingResource stays null and loadPages receives null.
        if (args.containsKey("onboardingResource"))
        {
            fragment.onboardingResource = args.getString("onboardingResource");
        }
    }

    /**
     * Build a new instance of the {@link OnboardingFragment} fragment using the given arguments.
     */
    public OnboardingFragment build()
    {
        OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(this.args);

        return fragment;
    }

    /**
     * Set the value of the onboardingResource property for the future instance of the
     * {@link OnboardingFragment} fragment.
     */
    public OnboardingFragmentArgsBuilder onboardingResource(
            final String onboardingResource)
    {
        // Null is not stored, so the key is absent and injectArguments leaves the field null.
        if (onboardingResource != null)
        {
            args.putString("onboardingResource", onboardingResource);
        }

        return this;
    }
}
