package platform;

import javax.inject.Inject;

import contracts.FileService;

/**
 * The Android side of FileService, bound in AppModule.
 */
public class AndroidFileService implements FileService {

    @Inject
    public AndroidFileService() {
    }
}
