package analytics;

import javax.inject.Inject;

import contracts.PlatformHelper;

/**
 * The Android side of PlatformHelper, bound in AppModule.
 */
public class AndroidPlatformHelper implements PlatformHelper {

    @Inject
    public AndroidPlatformHelper() {
    }
}
