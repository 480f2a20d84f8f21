package app.presenter;

/**
 * Provides status when the client is online/offline.
 */
public interface ConnectionView extends PresenterLifecycle {
    /**
     * Changes the online status.
     *
     * @param online <code>true</code> when online, <code>false</code> otherwise
     */
    void setOnline(boolean online);
}
