package mqttconnect;

/**
 * Adds no members to Mqtt5Message. PacketTypes always maps it to CONNECT.
 */
public interface ConnectRequest extends com.hivemq.client.mqtt.mqtt5.message.Mqtt5Message {
}
