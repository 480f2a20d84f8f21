/*
 * typeOf returns CONNECT for every ConnectRequest and never reads the argument.
 */
package mqttconnect;

public final class PacketTypes {

    public static com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType typeOf(final ConnectRequest request) {
        return com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType.CONNECT;
    }
}
