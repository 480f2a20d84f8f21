/*
 * Provides a delay source for polling: a single value that is emitted after a given wait.
 */
package app.remote;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;
import javax.inject.Inject;

public class TimeoutOperator implements PollingApi {
    @Inject
    public TimeoutOperator() {
    }

    @Override
    public Observable<Object> pollWithTimeout(int time, TimeUnit timeUnit, Scheduler scheduler) {
        // Emits one placeholder object after the delay on the supplied scheduler and then
        // completes.
        return Observable.just(new Object()).delay(time, timeUnit, scheduler);
    }
}
