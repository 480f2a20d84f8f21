/*
 * Maps any ping request to the PINGREQ packet type; the request itself is not read.
 */
package mqtt.ping;

import mqtt.packet.MessageType;

public final class PingRequestMapper
{
    public static MessageType toPacketType(PingRequest request)
    {
        return MessageType.PINGREQ;
    }

}
