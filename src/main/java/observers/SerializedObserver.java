package observers;

import eg.Observer;

import fg.Disposable;

import ig.DisposableHelper;

import qg.NotificationLite;
import qg.a_2;
import qg.d_2;

import tg.RxJavaPlugins;

/**
 * Lets several threads signal at once while downstream sees one call at a time; signals that
 * arrive during a delivery are queued and replayed by the delivering thread.
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;
    final boolean delayError;

    Disposable upstream;

    boolean emitting;
    a_2<Object> queue;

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
        // Upstream is stored and downstream notified only when DisposableHelper.k accepts d.
        if (DisposableHelper.k(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        // Cheap check on the volatile flag; it is repeated under the lock.
        if (done) {
            return;
        }
        // A null value cancels upstream and becomes an error.
        if (t == null) {
            upstream.dispose();
            onError(d_2.b("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is delivering; queue the value and let that thread replay it. The
            // queue is created lazily with room for 4.
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<>(4);
                    queue = q;
                }
                q.b(NotificationLite.g(t));
                return;
            }

            emitting = true;
        }

        // Delivered outside the lock, so downstream may signal again without deadlocking.
        downstream.onNext(t);

        d();
    }

    /**
     * Takes the whole queue under the lock and clears emitting only once it finds the queue empty;
     * it stops for good when replaying returns true.
     */
    void d() {
        a_2<Object> q;
        for (; ; ) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.a(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.n(t);
            return;
        }

        boolean reportError;

        synchronized (this) {
            reportError = false;
            if (done) {
                // An error after termination goes to RxJavaPlugins.n, never downstream.
                reportError = true;
            } else
            if (emitting) {
                // Set at once so later signals are dropped while the queued error waits.
                done = true;
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<>(4);
                    queue = q;
                }

                Object err = NotificationLite.e(t);
                // With delayError the error is appended behind pending values like any other
                // signal.
                if (delayError) {
                    q.b(err);
                } else {
                    q.c(err);
                }

                return;
            } else {
                done = true;
                // emitting stays true after termination, so no further signal reaches downstream.
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.n(t);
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

            // Completion is only queued here; done stays false until the replay delivers it.
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<>(4);
                    queue = q;
                }

                Object complete = NotificationLite.d();
                q.b(complete);

                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        // Marks done so later signals are ignored; onSubscribe must have set upstream, or this
        // throws NullPointerException.
        done = true;
        upstream.dispose();
    }
}
