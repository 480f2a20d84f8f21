/*
 * Wraps a HiveMQ MQTT 3 client in RxJava so callers can connect with server credentials, listen on
 * topics and disconnect, with callbacks on the Android main thread. connect builds the client and
 * has to run first, because subscribe and disconnect return without doing anything while client is
 * null. Every stream goes into one CompositeDisposable, so disconnect can stop all topic listeners
 * before it asks the broker to close the session.
 */
package app.analytics;

import android.content.Context;

import com.torlera.core.models.services.MQTTCredentials;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import javax.inject.Inject;

public class MqttClient implements app.contracts.MqttClient {
    /**
     * Holds the connect, subscribe and disconnect streams; clear() disposes the ones it holds and
     * leaves the container usable for later adds.
     */
    private final io.reactivex.disposables.CompositeDisposable subscriptions;

    private final Context context;

    /**
     * Null until connect runs; each connect call builds and stores a new client.
     */
    private com.hivemq.client.mqtt.mqtt3.Mqtt3RxClient client;


    @Inject
    public MqttClient(Context context) {
        this.context = context;
        this.subscriptions = new io.reactivex.disposables.CompositeDisposable();
    }


    /**
     * Subscribes at QoS at-least-once, so the same message can reach the listener more than once.
     * Messages are buffered while the main thread falls behind, and errors are only printed.
     */
    @Override public void subscribe(String topic, final MessageListener listener) {
        // Before any connect call the listener is never registered and no error is reported.
        if (client == null) {
            return;
        }
        // Messages are received on the io scheduler and delivered on the main thread
        this.subscriptions.add(this.client.subscribePublishesWith()
                .topicFilter(topic)
                .qos(com.hivemq.client.mqtt.datatypes.MqttQos.AT_LEAST_ONCE)
                .applySubscribe()
                .onBackpressureBuffer()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.from(androidx.core.content.ContextCompat.getMainExecutor(context)))
                .subscribe(payload -> deliverPayload(listener, payload), Throwable::printStackTrace));
    }

    private static void deliverPayload(MessageListener listener, com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish payload)
            throws Exception {
        // The payload bytes are decoded as UTF-8. An exception thrown by the listener goes to the
        // printStackTrace error callback and ends that topic's stream.
        String message = new String(payload.getPayloadAsBytes(), StandardCharsets.UTF_8);
        listener.onMessage(message);
    }

    @Override public void connect(MQTTCredentials credentials) {
        // A random UUID makes every built client's identifier unique, and automatic reconnect uses
        // the library defaults.
        com.hivemq.client.mqtt.MqttClientBuilder initialBuilder = com.hivemq.client.mqtt.MqttClient.builder()
                .identifier(UUID.randomUUID().toString())
                .serverHost(credentials.getHost())
                .serverPort(credentials.getPort())
                .automaticReconnect().applyAutomaticReconnect();
        // TLS with the library's default SSL configuration is added only when the credentials
        // enable SSL.
        com.hivemq.client.mqtt.MqttClientBuilder builder =
                credentials.isSslEnabled() ?
                        initialBuilder.sslWithDefaultConfig() :
                        initialBuilder;
        com.hivemq.client.mqtt.mqtt3.Mqtt3ClientBuilder clientBuilder = builder.useMqttVersion3();
        // Authentication is added only when both user and password are non-null. The password is
        // sent as String.getBytes(), which uses the platform default charset.
        com.hivemq.client.mqtt.mqtt3.Mqtt3ClientBuilder configuredBuilder =
                credentials.getUser() == null || credentials.getPassword() == null ?
                        clientBuilder :
                        clientBuilder.simpleAuth()
                                .username(credentials.getUser())
                                .password(credentials.getPassword().getBytes())
                                .applySimpleAuth();
        this.client = configuredBuilder.build().toRx();

        // connect returns as soon as this stream is scheduled, without waiting for the broker's
        // acknowledgement; the acknowledgement is dropped and failures are only printed.
        subscriptions.add(this.client.connect().ignoreElement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.from(androidx.core.content.ContextCompat.getMainExecutor(context)))
                .subscribe(() -> { }, Throwable::printStackTrace));
    }

    @Override public void disconnect() {
        if (client == null) {
            return;
        }
        // Disposes every topic stream and the connect stream first, so no listener is called while
        // the session closes.
        subscriptions.clear();
        // client stays set after disconnect, so later subscribe or disconnect calls still reach
        // it.
        subscriptions.add(client.disconnect()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.from(androidx.core.content.ContextCompat.getMainExecutor(context)))
                .subscribe(() -> { }, Throwable::printStackTrace));
    }
}
