package app.ui.world;

import app.presenter.ApplicationWorldsPresenter;

/**
 * Sets the package-private presenter field. This must happen before lifecycle callbacks that call
 * the presenter.
 */
public final class ApplicationWorldFragmentInjector
{
    /**
     * Inject the presenter into the given fragment.
     *
     * @param target     The fragment instance to inject the dependency into.
     * @param dependency The dependency to inject into the fragment.
     */
    public static void injectPresenter(final ApplicationWorldFragment target, final ApplicationWorldsPresenter dependency)
    {
        target.presenter = dependency;
    }
}
