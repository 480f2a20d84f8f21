package mqtt.ping;

import mqtt.packet.MqttMessage;

/**
 * Marker type that adds no members to MqttMessage.
 */
public interface PingRequest extends MqttMessage
{
    //a PINGREQ packet is an empty packet.
}
