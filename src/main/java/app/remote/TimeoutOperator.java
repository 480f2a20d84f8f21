package app.remote;

import eg.c_2;
import eg.i_2;

import java.util.concurrent.TimeUnit;

public class TimeoutOperator implements PollingApi {
    @Override
    public c_2<Object> pollWithTimeout(int time, TimeUnit timeUnit, i_2 scheduler) {
        // The emitted value is a bare new Object and carries no data.
        return c_2.M(new Object()).t(time, timeUnit, scheduler);
    }
}
