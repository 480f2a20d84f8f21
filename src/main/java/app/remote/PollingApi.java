/*
 * Declares a polling stream whose interval, time unit and worker Scheduler are all chosen by the
 * caller.
 */
package app.remote;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public interface PollingApi {

    Observable<Object> pollWithTimeout(int intervalSeconds, TimeUnit timeUnit, Scheduler workerThreadScheduler);
}
