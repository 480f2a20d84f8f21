package app.remote;

import eg.c_2;
import eg.i_2;

import java.util.concurrent.TimeUnit;

public interface PollingApi {

    /**
     * The interval is an int whose unit comes from the separate timeUnit argument.
     */
    c_2<Object> pollWithTimeout(int intervalSeconds, TimeUnit timeUnit, i_2 workerThreadScheduler);
}
