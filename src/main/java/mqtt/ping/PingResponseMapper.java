/*
 * Maps any ping response to the PINGRESP packet type; the response itself is not read.
 */
package mqtt.ping;

import mqtt.packet.MessageType;

public final class PingResponseMapper
{
    public static MessageType toPacketType(PingResponse request)
    {
        return MessageType.PINGRESP;
    }

}
