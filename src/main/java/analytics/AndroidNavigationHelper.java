package analytics;

import javax.inject.Inject;

import contracts.NavigationHelper;

/**
 * The Android side of NavigationHelper, bound in AppModule.
 */
public class AndroidNavigationHelper implements NavigationHelper {

    @Inject
    public AndroidNavigationHelper() {
    }
}
