package mqttconnect;

public final class PacketTypes {

    /**
     * Every request maps to CONNECT. The argument is never inspected.
     */
    public static b8.b_2 typeOf(final ConnectRequest request) {
        return b8.b_2.CONNECT;
    }
}
