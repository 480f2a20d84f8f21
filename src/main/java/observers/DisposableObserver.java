/*
 * A CompletableObserver that stores its upstream Disposable in itself, as an AtomicReference, and
 * ignores the outcome. onSubscribe accepts a single Disposable through setOnce. Dispose,
 * completion and errors all leave the DISPOSED marker, which isDisposed checks. Errors have no
 * handler here, so they are wrapped in OnErrorNotImplementedException and sent to
 * RxJavaPlugins.onError.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class DisposableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onSubscribe(Disposable s) {
        DisposableHelper.setOnce(this, s);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable throwable) {
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable));
    }
}
