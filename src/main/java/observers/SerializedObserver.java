/*
 * Wraps an Observer so that its signals reach downstream one at a time, even when several threads
 * call onNext, onError or onComplete at once. The first thread to arrive marks itself as emitting
 * and delivers. Any other thread that arrives meanwhile parks its signal in a queue as a
 * NotificationLite value, and the emitting thread replays that queue in d(). The done flag makes
 * later signals no-ops, and errors that arrive after termination go to RxJavaPlugins.
 */
package observers;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;
    final boolean delayError;

    /**
     * Set in onSubscribe, and dereferenced by onNext, dispose and isDisposed, so those calls
     * assume onSubscribe has already run.
     */
    Disposable upstream;

    /**
     * Guarded by this object's monitor; true while a thread owns delivery to downstream.
     */
    boolean emitting;
    /**
     * Created lazily, with 4 as the capacity hint, and reset to null each time d() takes it.
     */
    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked fast-path checks see termination published by another thread.
     */
    volatile boolean done;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A second Disposable fails validate, so upstream keeps the first one and downstream is
        // subscribed only once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item disposes upstream and becomes an error, so downstream never receives null.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            // Checked again under the lock because another thread may have terminated after the
            // unlocked check.
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        // Delivered outside the lock so other producers are not blocked; they enqueue instead.
        downstream.onNext(t);

        d();
    }

    /**
     * Repeatedly takes the whole queue under the lock and replays it outside the lock. Emitting is
     * cleared only after finding the queue empty under the lock, so a signal queued in between is
     * still delivered. When accept replays a terminal notification it returns true, and emitting
     * is left true so nothing else is ever delivered.
     */
    void d() {
        AppendOnlyLinkedArrayList<Object> q;
        for (; ; ) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }

        boolean reportError;

        synchronized (this) {
            reportError = false;
            if (done) {
                reportError = true;
            } else
            if (emitting) {
                done = true;
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }

                Object err = NotificationLite.error(t);
                // With a queue of [next(a), next(b)], setFirst(err) gives [err, next(b)]; accept
                // stops at err, so b is dropped. The add path instead delivers a and b first.
                if (delayError) {
                    q.add(err);
                } else {
                    q.setFirst(err);
                }

                return;
            } else {
                done = true;
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            // The completion goes after any items already queued, so they reach downstream before
            // it.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }

                Object complete = NotificationLite.complete();
                q.add(complete);

                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        // Setting done first makes later signals from upstream return early.
        done = true;
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
