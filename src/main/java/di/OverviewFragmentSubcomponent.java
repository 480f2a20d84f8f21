/*
 * Dagger subcomponent that injects OverviewFragment and declares no modules of its own.
 */
package di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import overview.OverviewFragment;

@Subcomponent
public interface OverviewFragmentSubcomponent extends AndroidInjector<OverviewFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OverviewFragment> {
    }
}
