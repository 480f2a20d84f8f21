package mqtt.packet;

/**
 * Interface representing an MQTT message.
 */
public interface MqttMessage
{
    /**
     * Each message reports its own type, which maps to a 1-based wire code.
     */
    MessageType getType();
}
