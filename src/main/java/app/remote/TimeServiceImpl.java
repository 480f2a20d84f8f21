/*
 * Wraps an NTP time lookup in an Observable that emits one DateTime and completes, and falls back
 * to the device clock when the lookup throws an IOException.
 */
package app.remote;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;

import app.shop.NtpClock;

import org.joda.time.DateTime;
import javax.inject.Inject;

public class TimeServiceImpl implements TimeService {
    @Inject
    public TimeServiceImpl() {
    }

    private static void emitServerTime(ObservableEmitter subscriber) throws Throwable {
        try {
            NtpClock client = new NtpClock();
            // A subscriber that has already disposed gets nothing from the network path.
            if (!subscriber.isDisposed()) {
                subscriber.onNext(client.fetchNetworkTime());
                subscriber.onComplete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On network failure the local clock's current time is emitted instead, so subscribers
            // still get a value rather than an error.
            subscriber.onNext(new DateTime());
            subscriber.onComplete();
        }
    }

    @Override
    public Observable<DateTime> fetchServerTime() {
        return Observable.create(subscriber -> emitServerTime(subscriber));
    }

    @Override
    public DateTime getServerTime() {
        // Does not consult the network and returns a new DateTime on each call.
        return new DateTime();
    }
}
