package app.presenter;

/**
 * Lifecycle calls shared by the presenters: pause, destroy and screen tracking.
 */
public interface PresenterLifecycle {

    void onPause2();

    void onDestroy();

    void trackScreen();
}
