package observers2;

import java.util.concurrent.atomic.AtomicReference;

import app.disposables.Disposable;
import reactive.SuccessObserver;
import disposal.DisposableUtils;

/**
 * Forwards onSuccess and onError to downstream. The subscription goes into the shared reference,
 * never to downstream.onSubscribe.
 */
public final class ObserverWrapper<T> implements SuccessObserver<T> {
    final AtomicReference<Disposable> disposableRef;
    final SuccessObserver<? super T> downstream;

    public ObserverWrapper(AtomicReference<Disposable> disposable, SuccessObserver<? super T> downstream) {
        this.disposableRef = disposable;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The shared reference takes the Disposable at most once. Whoever owns disposableRef
        // decides when to dispose.
        DisposableUtils.assignOnce(disposableRef, d);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(t);
    }
}
