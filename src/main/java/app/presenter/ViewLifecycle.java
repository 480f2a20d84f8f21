/*
 * Adds start, stop and loading-visibility calls to PresenterLifecycle.
 */
package app.presenter;

public interface ViewLifecycle extends PresenterLifecycle {
    void onStart();

    void setLoadingVisible(boolean isLoadingVisible);

    void onStop();
}
