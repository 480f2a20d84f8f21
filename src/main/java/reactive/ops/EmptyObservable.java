package reactive.ops;

import io.reactivex.internal.subscriptions.EmptySubscription;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

import io.reactivex.internal.fuseable.ScalarCallable;

/**
 * A source that completes as soon as it is subscribed to.
 */
public final class EmptyObservable extends Flowable<Object>
        implements ScalarCallable<Object> {
    /**
     * A singleton instance of this stateless source.
     */
    public static final Flowable<Object> INSTANCE = new EmptyObservable();

    private EmptyObservable() {
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> observer) {
        // Signals onSubscribe and then onComplete at once, with no onNext.
        EmptySubscription.complete(observer);
    }

    /**
     * As a ScalarCallable, a null result lets fusing operators treat the source as empty without
     * subscribing.
     */
    @Override
    public Object call() {
        // The source is empty, so there is no value.
        return null;
    }
}
