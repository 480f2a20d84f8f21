package analytics;

import javax.inject.Inject;

import contracts.SystemService;

/**
 * The Android side of SystemService, bound in AppModule.
 */
public class AndroidSystemService implements SystemService {

    @Inject
    public AndroidSystemService() {
    }
}
