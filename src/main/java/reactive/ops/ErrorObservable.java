/*
 * Emits no items and fails each subscriber with an error taken fresh from the supplier when that
 * subscriber arrives, so different subscribers may receive different Throwable instances.
 */
package reactive.ops;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

import io.reactivex.internal.functions.ObjectHelper;

public final class ErrorObservable<T> extends Flowable<T> {
    final Callable<? extends Throwable> errorSupplier;

    public ErrorObservable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        Throwable error;
        try {
            // A null from the supplier becomes a NullPointerException here, which the catch below
            // delivers downstream like any other failure.
            error = ObjectHelper.requireNonNull(errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        }
        catch (Throwable ex) {
            error = ex;
            Exceptions.throwIfFatal(error);
        }

        EmptySubscription.error(error, observer);
    }
}
