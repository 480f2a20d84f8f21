/*
 * A SingleObserver that passes success and error straight to downstream. It stores the upstream
 * Disposable in a reference supplied by the caller instead of forwarding onSubscribe. The holder
 * of that reference can cancel the subscription, while downstream never receives a Disposable.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ObserverWrapper<T> implements SingleObserver<T> {
    final AtomicReference<Disposable> disposableRef;
    final SingleObserver<? super T> downstream;

    public ObserverWrapper(AtomicReference<Disposable> disposable, SingleObserver<? super T> downstream) {
        this.disposableRef = disposable;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(disposableRef, d);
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
