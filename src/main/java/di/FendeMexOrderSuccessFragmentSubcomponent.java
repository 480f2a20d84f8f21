/*
 * Injects FendeMexOrderSuccessFragment using ScreenModule.FendeMexOrderSuccessFragmentBindings
 * together with the bindings its parent component exposes.
 */
package di;

import dagger.android.AndroidInjector;
import app.injection.FendeMexOrderSuccessFragment;
import dagger.Subcomponent;
import app.di.ScreenModule;

/**
 * Injector for FendeMexOrderSuccessFragment. Its Factory creates one per fragment instance.
 */
@Subcomponent(modules = ScreenModule.FendeMexOrderSuccessFragmentBindings.class)
public interface FendeMexOrderSuccessFragmentSubcomponent extends AndroidInjector<FendeMexOrderSuccessFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FendeMexOrderSuccessFragment> {
    }
}
