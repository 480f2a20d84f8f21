package di;

import dagger.android.AndroidInjector;
import overview.OverviewFragment;

/**
 * Injector for OverviewFragment. Its Factory creates one injector per fragment instance.
 */
public interface OverviewFragmentSubcomponent extends AndroidInjector<OverviewFragment> {

    public interface Factory extends AndroidInjector.Factory<OverviewFragment> {
    }
}
