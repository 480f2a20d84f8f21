/*
 * Wraps a k_2 client and exposes connect, disconnect and subscribe on top of it. Disconnect and
 * connect pass the client's result a static function that takes a Throwable, converts it with
 * n5.c_2.b and builds a new value of the matching result type. These mappers are static fields, so
 * one function object serves every instance and every call.
 */
package mqtt.client;

import b5.k_2;

import h8.c_2;

import nf.a_2;
import nf.g_2;

import o7.d_2;

import qf.e_2;

public class RxMqttClient implements d_2 {

    private final k_2 client;

    private final ClientHolder holder;

    private static final e_2<u7.a_2, m6.a_2> connectMapper = e7.a_2::g;

    RxMqttClient(k_2 client) {
        this.client = client;
        // The holder is created once, from client.g() as it is at construction time.
        this.holder = new ClientHolder(client.g());
    }

    /* error */

    private static final e_2<Throwable, a_2> errorToCompletable = RxMqttClient::toCompletableError;

    /**
     * Each to...Error method follows the same pattern: it wraps n5.c_2.b(error) with the static
     * factory of its own result type. The field above it stores the method reference so it is not
     * rebuilt on every call.
     */
    private static a_2 toCompletableError(final Throwable error) throws Exception {
        return a_2.b(n5.c_2.b(error));
    }

    private static final e_2<Throwable, g_2<e8.b_2>> errorToSingleState = RxMqttClient::toSingleStateError;

    private static g_2<e8.b_2> toSingleStateError(final Throwable error) throws Exception {
        return g_2.b(n5.c_2.b(error));
    }

    private static final e_2<Throwable, g_2<n8.b_2>> errorToSingleStates = RxMqttClient::toSingleStatesError;

    private static g_2<n8.b_2> toSingleStatesError(final Throwable error) throws Exception {
        return g_2.b(n5.c_2.b(error));
    }

    private static final e_2<Throwable, nf.d_2<c_2>> errorToSingleResult = RxMqttClient::toSingleResultError;

    private static nf.d_2<c_2> toSingleResultError(Throwable error) throws Exception {
        return nf.d_2.d(n5.c_2.b(error));
    }

    private static final e_2<Throwable, nf.d_2<Object>> errorToSingleObject = RxMqttClient::toSingleObjectError;

    private static nf.d_2<Object> toSingleObjectError(Throwable error) throws Exception {
        return nf.d_2.d(n5.c_2.b(error));
    }

    /* action */

    @Override
    public g_2<t7.a_2> a() {
        // Connects with the fixed default i6.a_2.b through connectWith.
        return connectWith(i6.a_2.b);
    }

    @Override
    public a_2 disconnect() {
        return client.d(k6.a_2.a)
            .d(errorToCompletable);
    }

    public g_2<t7.a_2> connectWith(s7.a_2 config) {
        f6.a_2 configT = e7.a_2.d(config);

        // The config has already been converted by e7.a_2.d. The client's result goes through
        // errorToSingleState first and is then passed through h6.b_2.b.
        return client.a(configT)
            .g(errorToSingleState)
            .e(h6.b_2.b);
    }

    public q8.a_2<u7.a_2, w7.a_2> subscribeWith(v7.a_2 config, boolean mode) {
        w6.b_2 subBuilder = e7.a_2.k(config);

        // The mode flag is passed straight to client.h. The result is then run through n5.c_2.a_5,
        // then n6.c_2.b and z6.b_2.b.
        return client.h(subBuilder, mode)
            .s(n5.c_2.a_5)
            .r(n6.c_2.b, z6.b_2.b);
    }

    @Override
    public d_2 c() {
        return o7.c_2.a(this);
    }

    @Override
    public StateProvider b() {
        return new StateProvider();
    }

    /**
     * Non-static inner class, so c() calls subscribeWith on the enclosing client, passing the
     * value from d() and the inherited field c. b() builds a new one on every call.
     */
    private class StateProvider extends x6.b_2.a_2<q8.a_2<u7.a_2, w7.a_2>> {
        @Override
        public q8.a_2<u7.a_2, w7.a_2> c() {
            return subscribeWith(d(), c);
        }
    }
}
