package di;

import dagger.android.AndroidInjector;
import app.injection2.ImageDescriptionFragment;

/**
 * Injector for ImageDescriptionFragment. Its Factory builds one per fragment instance.
 */
public interface ImageDescriptionFragmentSubcomponent extends AndroidInjector<ImageDescriptionFragment> {

    public interface Factory extends AndroidInjector.Factory<ImageDescriptionFragment> {
    }
}
