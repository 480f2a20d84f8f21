package app.injection;

import app.scan2.ScanFragment;

import app.shop.MainNavigationListener;

/**
 * The type Activity accessor.
 *
 */
public abstract class ActivityAccessor {
    /**
     * Gets host activity.
     *
     * @param fragment the fragment
     * @return the host activity
     */
    static MainNavigationListener getHostActivity(ScanFragment fragment) {
        // Throws ClassCastException unless the host activity implements MainNavigationListener.
        return (MainNavigationListener) fragment.getActivity();
    }
}
