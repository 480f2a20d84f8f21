package app.contracts;

/**
 * Runs a Runnable on the main thread.
 */
public interface MainThreadPoster {
    public void runOnMainThread(Runnable runnable);
}
