package com.tellato.modules;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Keeps the offset between the local clock and an NTP server, so that timestamps exchanged between
 * users (KTV sync info) can be compared. Start queries the server once on a background thread
 * (SNTP over UDP port 123); until an answer arrives, or when no server was set, the corrected time
 * is the local time.
 */
public final class DrtcNtpManager {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int TIMEOUT_MS = 3000;
    /** Seconds from 1900-01-01 (NTP epoch) to 1970-01-01. */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private static volatile String ntpServer;
    private static volatile long offsetMs;

    private DrtcNtpManager() {
    }

    public static void SetNtpServer(String server) {
        ntpServer = server;
    }

    public static void Start() {
        final String server = ntpServer;
        if (server == null || server.isEmpty()) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                offsetMs = queryOffset(server);
            } catch (Exception e) {
                // The local clock stays in use.
            }
        }, "DrtcNtpManager");
        thread.setDaemon(true);
        thread.start();
    }

    public static long GetCorrectedTimeMs() {
        return System.currentTimeMillis() + offsetMs;
    }

    private static long queryOffset(String server) throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // LI 0, version 3, mode 3 (client)
            buffer[0] = 0x1B;
            long requestTime = System.currentTimeMillis();
            writeTimestamp(buffer, 40, requestTime);
            InetAddress address = InetAddress.getByName(server);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            return ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUInt32(buffer, offset);
        long fraction = readUInt32(buffer, offset + 4);
        return (seconds - OFFSET_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long readUInt32(byte[] buffer, int offset) {
        return ((long) (buffer[offset] & 0xff) << 24) | ((long) (buffer[offset + 1] & 0xff) << 16)
                | ((long) (buffer[offset + 2] & 0xff) << 8) | (long) (buffer[offset + 3] & 0xff);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long timeMs) {
        long seconds = timeMs / 1000 + OFFSET_1900_TO_1970;
        long fraction = (timeMs % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xff);
            seconds >>= 8;
            buffer[offset + 4 + i] = (byte) (fraction & 0xff);
            fraction >>= 8;
        }
    }
}
