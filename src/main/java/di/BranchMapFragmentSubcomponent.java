package di;

import branchmap.BranchMapFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for BranchMapFragment. Its Factory creates one per fragment instance.
 */
public interface BranchMapFragmentSubcomponent extends AndroidInjector<BranchMapFragment> {

    public interface Factory extends AndroidInjector.Factory<BranchMapFragment> {
    }
}
