package app.contracts;

public interface EasyScanTracker {

    /**
     * Tracks that a multiscan queue was stored for later because the device was offline.
     */
    void trackOfflineQueue();
}
