/*
 * Dagger subcomponent that injects BranchMapFragment from ScreenModule.BranchMapFragmentBindings;
 * its Factory builds one from the given fragment.
 */
package di;

import app.branchmap.BranchMapFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;
import app.di.ScreenModule;

@Subcomponent(modules = ScreenModule.BranchMapFragmentBindings.class)
public interface BranchMapFragmentSubcomponent extends AndroidInjector<BranchMapFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BranchMapFragment> {
    }
}
