package app.ui.world;

import android.os.Bundle;

/**
 * Builds ApplicationWorldFragment instances. It has no setters, so the arguments are always an
 * empty Bundle.
 */
public final class ApplicationWorldFragmentArgsBuilder
{
    private final Bundle args;

    /**
     * Create a builder for {@link ApplicationWorldFragment} fragment.
     */
    public ApplicationWorldFragmentArgsBuilder()
    {
        this.args = new Bundle();
    }

    /**
     * Check that arguments have been set on the given fragment.
     *
     * @param fragment The fragment instance to check.
     */
    public static final void injectArguments(final ApplicationWorldFragment fragment)
    {
        // Only checks that arguments exist. The builder's empty Bundle passes, but a fragment
        // created with new fails.
        if (fragment.getArguments() == null)
        {
            throw new IllegalStateException(
                    "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    /**
     * Build a new instance of the {@link ApplicationWorldFragment} fragment using the given arguments.
     */
    public ApplicationWorldFragment build()
    {
        ApplicationWorldFragment fragment = new ApplicationWorldFragment();
        fragment.setArguments(this.args);

        return fragment;
    }
}
