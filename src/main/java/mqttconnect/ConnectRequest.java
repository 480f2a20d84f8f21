package mqttconnect;

/**
 * Adds no members to b8.a_2. PacketTypes always maps it to CONNECT.
 */
public interface ConnectRequest extends b8.a_2 {
}
