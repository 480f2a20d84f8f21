/*
 * Factory that wraps a Runnable as a Disposable that runs it on dispose.
 */
package app.disposables;

import util.ObjectUtils;

public final class Disposables {

    public static Disposable fromRunnable(Runnable run) {
        // A null Runnable is rejected here rather than on disposal.
        ObjectUtils.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

}
