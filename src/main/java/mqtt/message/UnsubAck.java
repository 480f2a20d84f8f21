/*
 * Unsubscribe acknowledgement whose equality, hash and string form come from inherited helpers.
 * p8.a_2.a resolves its message type.
 */
package mqtt.message;

import mqtt.packet.MessageType;

/**
 * Unsubscribe acknowledgement message holding its reason codes.
 */
public class UnsubAck extends c6.c_2.a_2.b_2<p8.c_2> implements p8.b_2 {

    public UnsubAck(final int packetId,
            final j7.l_2<p8.c_2> payload,
            final l5.k_2 header,
            final l5.i_2 properties)
    {
        super(packetId, payload, header, properties);
    }

    @Override
    protected String e()
    {
        // Puts the reason codes from h() first, then passes the parent's description with a ", "
        // separator to i7.l_2.a.
        return "reasonCodes=" + h() + i7.l_2.a(", ", super.e());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Only another UnsubAck can compare equal; the field comparison is left to i.
        if (obj instanceof UnsubAck) {
            return i((UnsubAck)obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return d();
    }

    @Override
    public String toString() {
        // Wraps the field text from e() in braces after the MqttUnsubAck prefix.
        return "MqttUnsubAck{" + e() + '}';
    }

    @Override
    public MessageType getType()
    {
        return p8.a_2.a(this);
    }
}
