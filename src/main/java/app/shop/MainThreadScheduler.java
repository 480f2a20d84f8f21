package app.shop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The scheduler that runs work on Android's main thread, by posting it to the main looper.
 */
public final class MainThreadScheduler {

    private MainThreadScheduler() {
    }

    public static Scheduler getInstance() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler mainThread() {
        return getInstance();
    }

    public static Scheduler get() {
        return getInstance();
    }
}
