/*
 * Holds a non-null value in an atomic reference and treats the null reference as disposed, so
 * onDispose receives the value at most once. Subclasses decide what disposing the value means.
 */
package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

import util.ObjectUtils;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    ReferenceDisposable(T value) {
        super(ObjectUtils.requireNonNull(value, "value is null"));
    }

    protected abstract void onDispose(T value);

    @Override
    public final void dispose() {
        // The plain read skips the write when already disposed; getAndSet then lets only one of
        // several racing callers receive the non-null value.
        if (get() != null) {
            T value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // True once dispose has cleared the reference, since the constructor rejects a null value.
        return get() == null;
    }
}
