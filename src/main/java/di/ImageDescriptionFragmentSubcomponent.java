/*
 * Dagger subcomponent that injects ImageDescriptionFragment with
 * ScreenModule.ImageDescriptionFragmentBindings; its Factory creates one from the fragment
 * instance passed in.
 */
package di;

import dagger.android.AndroidInjector;
import app.injection.ImageDescriptionFragment;
import dagger.Subcomponent;
import app.di.ScreenModule;

@Subcomponent(modules = ScreenModule.ImageDescriptionFragmentBindings.class)
public interface ImageDescriptionFragmentSubcomponent extends AndroidInjector<ImageDescriptionFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ImageDescriptionFragment> {
    }
}
