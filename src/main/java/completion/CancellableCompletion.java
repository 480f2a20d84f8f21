/*
 * Pairs a completion observer with a cancel flag. dispose sets the volatile flag, so a check on
 * another thread sees it, and checkCancelled and isDisposed read it. complete and error forward to
 * the observer without reading the flag.
 */
package completion;

import app.disposables.Disposable;
import app.observers.CompletionObserver;

public class CancellableCompletion implements Disposable {
    private final CompletionObserver observer;
    private volatile boolean cancelled;


    public CancellableCompletion(CompletionObserver observer) {
        this.observer = observer;
    }

    @Override
    public void dispose() {
        cancelled = true;
    }

    public boolean checkCancelled() {
        return isDisposed();
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    public void complete() {
        observer.onComplete();
    }

    public void error(Throwable ex) {
        observer.onError(ex);
    }

}
