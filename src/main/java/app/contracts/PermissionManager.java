package app.contracts;

/**
 * Checks and requests permissions from a fixed set, with the request's result given to a callback.
 */
public interface PermissionManager {

    public static interface ResultCallback {
        public void onResult(boolean granted);
    }

    public static enum Permission {
        CAMERA, PHOTOS, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, ACCESS_COARSE_LOCATION, CALENDAR, POST_NOTIFICATION
    }

    public boolean hasPermission(Permission permission);

    /**
     * The prompt text goes along with the request and the result arrives asynchronously through
     * the callback.
     */
    public void requestPermission(String prompt, Permission permission, ResultCallback callback);
}
