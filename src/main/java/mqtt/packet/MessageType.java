package mqtt.packet;

/**
 * ENUM that holds the MQTT message types with a lookup by code.
 */
public enum MessageType
{
    /**
     * The codes follow declaration order, so reordering or inserting a constant shifts every later
     * code.
     */
    CONNECT,
    CONNACK,
    PUBLISH,
    PUBACK,
    PUBREC,
    PUBREL,
    PUBCOMP,
    SUBSCRIBE,
    SUBACK,
    UNSUBSCRIBE,
    UNSUBACK,
    PINGREQ,
    PINGRESP,
    DISCONNECT,
    AUTH;

    /**
     * Message types held in an array, indexed by code - 1.
     */
    private static final MessageType[] types = values();

    /**
     * Codes start at 1: fromCode(1) is CONNECT and fromCode(15) is AUTH. Zero, negative values and
     * 16 or above return null.
     */
    public static MessageType fromCode(int code)
    {
        return ( code<1 || code >types.length ) ? null : types[code-1];
    }
    public int getCode()
    {
        return ordinal() +1;
    }
}
