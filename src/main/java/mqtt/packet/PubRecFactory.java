/*
 * A stateless single instance that builds a PUBREC packet for a given packet id. The packet
 * carries a success reason code, a null reason string and default properties.
 */
package mqtt.packet;

import datatypes.Properties2;

import packets.PubRecPacket;

import packettypes.PacketType;

import reasoncodes.PubRecReasonCode;

public class PubRecFactory {

    public static final PubRecFactory INSTANCE = new PubRecFactory();

    /**
     * The method is static, so a caller does not need INSTANCE to use it.
     */
    public static PubRecPacket create(final int packetId) {
        return new PubRecPacket(packetId, PubRecReasonCode.SUCCESS, null, Properties2.defaults);
    }


    private PubRecFactory() {
    }

    @Override
    public int hashCode() {
        // The private constructor leaves INSTANCE as the only object. Identity equality therefore
        // holds, and the hash is the ordinal of the PUBREC packet type.
        return PacketType.PUBREC.ordinal();
    }

    @Override
    public boolean equals(final Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return "MqttPubRec{}";
    }
}
