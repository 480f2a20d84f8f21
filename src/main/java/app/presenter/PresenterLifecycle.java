package app.presenter;

/**
 * Lifecycle calls shared by the presenters: pause, destroy and screen tracking. A presenter
 * overrides the ones it needs; the others do nothing.
 */
public interface PresenterLifecycle {

    default void onPause2() { }

    default void onDestroy() { }

    default void trackScreen() { }
}
