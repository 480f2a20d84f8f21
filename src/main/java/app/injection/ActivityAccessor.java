package app.injection;

import app.scan.ScanFragment;

import app.shop.MainNavigationListener;
import dagger.Module;
import dagger.Provides;

/**
 * The type Activity accessor.
 *
 */
@Module
public abstract class ActivityAccessor {
    /**
     * Gets host activity.
     *
     * @param fragment the fragment
     * @return the host activity
     */
    @Provides
    static MainNavigationListener getHostActivity(ScanFragment fragment) {
        // Throws ClassCastException unless the host activity implements MainNavigationListener.
        return (MainNavigationListener) fragment.getActivity();
    }
}
