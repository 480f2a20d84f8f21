package di;

import dagger.android.AndroidInjector;
import app.injection2.FendeMexOrderSuccessFragment;

/**
 * Injector for FendeMexOrderSuccessFragment. Its Factory creates one per fragment instance.
 */
public interface FendeMexOrderSuccessFragmentSubcomponent extends AndroidInjector<FendeMexOrderSuccessFragment> {

    public interface Factory extends AndroidInjector.Factory<FendeMexOrderSuccessFragment> {
    }
}
