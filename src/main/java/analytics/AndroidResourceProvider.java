package analytics;

import javax.inject.Inject;

import contracts.ResourceProvider;

/**
 * The Android side of ResourceProvider, bound in AppModule.
 */
public class AndroidResourceProvider implements ResourceProvider {

    @Inject
    public AndroidResourceProvider() {
    }
}
