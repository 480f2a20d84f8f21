package app.contracts;

import com.torlera.core.models.services.MQTTCredentials;

/**
 * Connects with MQTT credentials, subscribes a listener to a topic, and disconnects.
 */
public interface MqttClient {

    interface MessageListener {
        void onMessage(String message);
    }

    void connect(MQTTCredentials credentials);
    void subscribe(String topic, MessageListener listener);
    void disconnect();
}
