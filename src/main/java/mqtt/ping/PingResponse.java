package mqtt.ping;

import mqtt.packet.MqttMessage;

/**
 * Marker type that adds no members to MqttMessage.
 */
public interface PingResponse extends MqttMessage
{
    //a PINGRESP packet is an empty packet.
}
