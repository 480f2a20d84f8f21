package app.remote;

import io.reactivex.rxjava3.core.Observable;

import org.joda.time.DateTime;

/**
 * Service used to provide the server time.
 */
public interface TimeService {

    /**
     * @return the server time
     */
    DateTime getServerTime();

    /**
     * Fetches the server time from the server.
     *
     * @return an observable emitting the server DateTime
     */
    Observable<DateTime> fetchServerTime();
}
