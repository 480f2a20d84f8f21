package app.remote;

import eg.c_2;
import eg.d_2;

import java.io.IOException;

import app.shop.NtpClock;

import org.joda.time.b_2;

public class ConfigApiImpl implements TimeService {
    private static void emitServerTime(d_2 subscriber) throws Throwable {
        try {
            NtpClock client = new NtpClock();
            if (!subscriber.c()) {
                subscriber.b(client.fetchNetworkTime());
                subscriber.onComplete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.b(new b_2());
            subscriber.onComplete();
        }
    }

    @Override
    public c_2<b_2> fetchServerTime() {
        return c_2.q(subscriber -> emitServerTime(subscriber));
    }

    @Override
    public b_2 getServerTime() {
        // Does not consult the network and returns a new b_2 on each call.
        return new b_2();
    }
}
