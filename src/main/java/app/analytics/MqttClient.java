package app.analytics;

import android.content.Context;

import com.torlera.core.models.services.MQTTCredentials;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * client stays null until connect is called, and subscribe and disconnect do nothing before that.
 */
public class MqttClient implements contracts.MqttClient {
    private final of.a_2 subscriptions;

    private final Context context;

    private o7.d_2 client;


    public MqttClient(Context context) {
        this.context = context;
        this.subscriptions = new of.a_2();
    }


    @Override public void subscribe(String topic, final MessageListener listener) {
        if (client == null) {
            return;
        }
        // Messages are received on the io scheduler and delivered on the main thread
        this.subscriptions.d(this.client.b()
                .a(topic)
                .b(l7.a_2.AT_LEAST_ONCE)
                .c()
                .j()
                .p(wg.a_2.c())
                .h(wg.a_2.b(androidx.core.content.a_2.h(context)))
                .l(payload -> deliverPayload(listener, payload), Throwable::printStackTrace));
    }

    private static void deliverPayload(MessageListener listener, u7.a_2 payload)
            throws Exception {
        // The payload bytes are always decoded as UTF-8, whatever the platform default is.
        String message = new String(payload.a(), StandardCharsets.UTF_8);
        listener.onMessage(message);
    }

    @Override public void connect(MQTTCredentials credentials) {
        // Each connect uses a new random client id and replaces client. SSL is added only when
        // isSslEnabled is true.
        k7.b_2 initialBuilder = k7.a_2.a()
                .d(UUID.randomUUID().toString())
                .a(credentials.getHost())
                .f(credentials.getPort())
                .e().a();
        k7.b_2 builder =
                credentials.isSslEnabled() ?
                        initialBuilder.c() :
                        initialBuilder;
        o7.b_2 clientBuilder = builder.g();
        // Authentication is added only when both user and password are non-null. getBytes()
        // encodes the password with the platform default charset.
        o7.b_2 configuredBuilder =
                credentials.getUser() == null || credentials.getPassword() == null ?
                        clientBuilder :
                        clientBuilder.b()
                                .b(credentials.getUser())
                                .c(credentials.getPassword().getBytes())
                                .a();
        this.client = configuredBuilder.build().c();

        // Uses the same two schedulers as subscribe.
        subscriptions.d(this.client.a().d()
                .g(wg.a_2.c())
                .c(wg.a_2.b(androidx.core.content.a_2.h(context)))
                .e());
    }

    @Override public void disconnect() {
        if (client == null) {
            return;
        }
        subscriptions.f();
        subscriptions.d(client.disconnect()
                .g(wg.a_2.c())
                .c(wg.a_2.b(androidx.core.content.a_2.h(context)))
                .e());
    }
}
