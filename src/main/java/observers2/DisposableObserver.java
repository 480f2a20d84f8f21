package observers2;

import java.util.concurrent.atomic.AtomicReference;

import app.disposables.Disposable;
import plugins.ErrorReporter;
import reactive.TerminalObserver;
import exceptions.ThrowableHolder;
import disposal.DisposableUtils;

/**
 * The AtomicReference itself holds the upstream Disposable. DISPOSED marks that the observer is
 * disposed or terminated.
 */
public final class DisposableObserver extends AtomicReference<Disposable> implements TerminalObserver, Disposable {
    @Override
    public void dispose() {
        DisposableUtils.dispose(this);
    }

    @Override
    public void onSubscribe(Disposable s) {
        DisposableUtils.setOnce(this, s);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableUtils.DISPOSED;
    }

    @Override
    public void onComplete() {
        // After a terminal event the upstream is only marked, not disposed. isDisposed then
        // returns true.
        lazySet(DisposableUtils.DISPOSED);
    }

    @Override
    public void onError(Throwable throwable) {
        lazySet(DisposableUtils.DISPOSED);
        // The error is reported, not rethrown, and it comes after the state is marked terminal.
        ErrorReporter.report(new ThrowableHolder(throwable));
    }
}
