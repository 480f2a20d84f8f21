package app.ui.world;

import app.presenter.ThemeWorldPresenter;

/**
 * Sets the presenter field. This must happen before onStart, onStop or onDestroy, which call it
 * without a null check.
 */
public final class CategoryFragmentInjector
{
    /**
     * Inject the presenter into the given fragment.
     *
     * @param target     The fragment instance to inject the dependency into.
     * @param dependency The dependency to inject into the fragment.
     */
    public static void injectPresenter(final CategoryFragment target, final ThemeWorldPresenter dependency)
    {
        target.presenter = dependency;
    }
}
