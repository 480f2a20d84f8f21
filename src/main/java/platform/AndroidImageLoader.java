package platform;

import javax.inject.Inject;

import contracts.ImageLoader;

/**
 * The Android side of ImageLoader, bound in AppModule.
 */
public class AndroidImageLoader implements ImageLoader {

    @Inject
    public AndroidImageLoader() {
    }
}
