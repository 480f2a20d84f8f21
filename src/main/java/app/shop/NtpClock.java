package app.shop;

import org.joda.time.DateTime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Asks a time server for the current time over SNTP (RFC 4330). The server is pool.ntp.org on port
 * 123 unless the system properties shop.ntpHost and shop.ntpPort name another.
 */
public class NtpClock {

    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 5000;
    // Seconds from 1900-01-01, where NTP time starts, to 1970-01-01.
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    public DateTime fetchNetworkTime() throws IOException {
        String host = System.getProperty("shop.ntpHost", "pool.ntp.org");
        byte[] buffer = new byte[48];
        // LI 0, version 3, mode 3 (client)
        buffer[0] = 0x1B;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            InetAddress address = InetAddress.getByName(host);
            long requestTime = System.currentTimeMillis();
            socket.send(new DatagramPacket(buffer, buffer.length, address, Integer.getInteger("shop.ntpPort", NTP_PORT)));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            // The server's transmit time, at offset 40, plus half the round trip.
            long transmitTime = readTimestamp(buffer, 40);
            return new DateTime(transmitTime + (responseTime - requestTime) / 2);
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }
}
