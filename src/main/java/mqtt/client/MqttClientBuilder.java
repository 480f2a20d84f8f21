/*
 * Builds an RxMqttClient. setSimpleAuth stores the auth, either when called directly or when the
 * callback object returned by b() calls it. build or createClient then puts the auth into a raw
 * config, wraps that in k_2, and wraps that in RxMqttClient. Auth is read only at build time, so
 * it must be set before build.
 */
package mqtt.client;

import b5.k_2;
import b5.m_2;

import d6.e_2;

import i7.f_2;

import k7.g_2;

import o7.b_2;

public class MqttClientBuilder extends m_2<MqttClientBuilder> implements b_2 {

    private e_2 auth;

    public MqttClientBuilder(m_2<?> parent) {
        super(parent);
    }

    private b5.b_2 buildRawConfig() {
        return r(g_2.MQTT_3_1_1, c5.b_2.c,
            b5.b_2.a_2.d(auth, null, null));
    }

    private k_2 createClientConfig() {
        return new k_2(buildRawConfig());
    }

    public RxMqttClient createClient() {
        return new RxMqttClient(createClientConfig());
    }

    /* simple auth */

    public MqttClientBuilder setSimpleAuth(final r7.a_2 auth) {
        // Passing null clears any earlier auth. Otherwise the converted value replaces the old
        // one, so the last call wins. Returning this allows chained calls.
        this.auth = (auth == null) ? null
            : f_2.g(auth, e6.a_2.class, "Simple auth").b();

        return this;
    }

    @Override
    public e6.b_2.a_2<MqttClientBuilder> b() {
        return new e6.b_2.a_2<>(this::setSimpleAuth);
    }

    /* builder */

    @Override
    public RxMqttClient build() {
        return createClient();
    }

    @Override
    protected MqttClientBuilder k() {
        return this;
    }
}
