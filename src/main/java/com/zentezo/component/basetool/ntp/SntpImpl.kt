/*
 * Sends one SNTP client packet over UDP, reads the reply into the same 48-byte buffer, and rejects
 * it on its header, root values, echoed originate stamp or turnaround. It returns five timestamps,
 * and the other public methods only do arithmetic on that array. The arrival time comes from the
 * boot clock, not from a second wall-clock read.
 */
package com.zentezo.component.basetool.ntp

import android.os.SystemClock
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * SNTP client (RFC 4330) over UDP port 123. A result holds, in ms: [0] device time the request
 * left, [1] server time it arrived, [2] server time the answer left, [3] device time the answer
 * came in, [4] time since boot when it came in.
 */
class SntpImpl : Sntp {

    override fun requestTime(
        ntpHost: String,
        rootDelayMax: Float,
        rootDispersionMax: Float,
        serverResponseDelayMax: Int,
        timeoutInMillis: Int
    ): LongArray {
        // use closes the socket on every exit, the throws below included; soTimeout makes receive
        // throw once the timeout passes.
        DatagramSocket().use { socket ->
            socket.soTimeout = timeoutInMillis
            val buffer = ByteArray(NTP_PACKET_SIZE)
            // LI 0, version 3, mode 3 (client)
            buffer[0] = (NTP_VERSION shl 3 or NTP_MODE_CLIENT).toByte()
            val requestTime = System.currentTimeMillis()
            val requestTicks = SystemClock.elapsedRealtime()
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)
            // Copied now because receive overwrites the same buffer; the server must echo these 8
            // bytes back as its originate timestamp.
            val requestStamp = buffer.copyOfRange(TRANSMIT_TIME_OFFSET, TRANSMIT_TIME_OFFSET + 8)
            socket.send(DatagramPacket(buffer, buffer.size, InetAddress.getByName(ntpHost), NTP_PORT))

            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            // Derived from boot-clock ticks so a wall-clock change during the exchange cannot skew
            // it: sent at 1,000,000 with ticks 5,000 and answered at ticks 5,120 gives 1,000,120.
            val responseTime = requestTime + (responseTicks - requestTicks)

            val leap = (buffer[0].toInt() shr 6) and 0x3
            val mode = buffer[0].toInt() and 0x7
            val stratum = buffer[1].toInt() and 0xff
            if (leap == 3) throw IOException("unsynchronized server")
            if (mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST) throw IOException("untrusted mode: $mode")
            // In RFC 4330, stratum 0 marks a kiss-o'-death reply and 16 and up are reserved.
            if (stratum < 1 || stratum > 15) throw IOException("untrusted stratum: $stratum")

            // Root delay and dispersion are unsigned 16.16 fixed-point seconds, so times 1000 over
            // 65536 gives ms: 0x00008000 reads as 500 ms.
            val rootDelay = read32(buffer, ROOT_DELAY_OFFSET) * 1000.0 / 65536.0
            val rootDispersion = read32(buffer, ROOT_DISPERSION_OFFSET) * 1000.0 / 65536.0
            if (rootDelay > rootDelayMax) throw IOException("root delay $rootDelay ms over $rootDelayMax")
            if (rootDispersion > rootDispersionMax) throw IOException("root dispersion $rootDispersion ms over $rootDispersionMax")

            val receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET)
            val transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET)
            if (!buffer.copyOfRange(ORIGINATE_TIME_OFFSET, ORIGINATE_TIME_OFFSET + 8).contentEquals(requestStamp)) throw IOException("answer is not to this request")
            if (transmitTime - receiveTime > serverResponseDelayMax) {
                throw IOException("server response delay ${transmitTime - receiveTime} ms over $serverResponseDelayMax")
            }
            return longArrayOf(requestTime, receiveTime, transmitTime, responseTime, responseTicks)
        }
    }

    /**
     * With request 1000, receive 1510, transmit 1512 and response 1030, the 30 ms measured on the
     * device less the 2 ms spent at the server gives 28.
     */
    override fun roundTripDelay(response: LongArray): Long =
        (response[RESPONSE_TIME] - response[REQUEST_TIME]) - (response[TRANSMIT_TIME] - response[RECEIVE_TIME])

    /**
     * Mean of the two one-way differences: the same values give (510 + 482) / 2 = 496, and
     * trueTime is then 1030 + 496 = 1526.
     */
    override fun clockOffset(response: LongArray): Long =
        ((response[RECEIVE_TIME] - response[REQUEST_TIME]) + (response[TRANSMIT_TIME] - response[RESPONSE_TIME])) / 2

    override fun trueTime(response: LongArray): Long = response[RESPONSE_TIME] + clockOffset(response)

    override fun timeSinceBoot(response: LongArray): Long = response[RESPONSE_TICKS]

    /**
     * Masking each byte with 0xff stops sign extension, so the big-endian value stays in 0 to
     * 2^32-1.
     */
    private fun read32(buffer: ByteArray, offset: Int): Long =
        ((buffer[offset].toLong() and 0xff) shl 24) or
            ((buffer[offset + 1].toLong() and 0xff) shl 16) or
            ((buffer[offset + 2].toLong() and 0xff) shl 8) or
            (buffer[offset + 3].toLong() and 0xff)

    /** An NTP timestamp (seconds since 1900 and a 32-bit fraction) as ms since 1970. */
    private fun readTimeStamp(buffer: ByteArray, offset: Int): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        // The fraction counts 2^32 parts of a second, so 0x80000000 gives 500 ms; integer division
        // drops the sub-ms part.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L
    }

    private fun writeTimeStamp(buffer: ByteArray, offset: Int, time: Long) {
        val seconds = time / 1000L + OFFSET_1900_TO_1970
        // Inverse of readTimeStamp: 500 ms becomes 0x80000000, and each shift below writes one
        // byte, high byte first.
        val fraction = (time % 1000L) * 0x100000000L / 1000L
        for (i in 0 until 4) {
            buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
            buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }

    companion object {
        private const val NTP_PORT = 123
        private const val NTP_PACKET_SIZE = 48
        private const val NTP_VERSION = 3
        private const val NTP_MODE_CLIENT = 3
        private const val NTP_MODE_SERVER = 4
        private const val NTP_MODE_BROADCAST = 5
        private const val ROOT_DELAY_OFFSET = 4
        private const val ROOT_DISPERSION_OFFSET = 8
        private const val ORIGINATE_TIME_OFFSET = 24
        private const val RECEIVE_TIME_OFFSET = 32
        private const val TRANSMIT_TIME_OFFSET = 40
        /**
         * NTP counts from 1900 and Unix time from 1970: 70 years of 365 days plus 17 leap days, in
         * seconds.
         */
        private const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L

        /**
         * Result array indices, in the order requestTime fills the array.
         */
        private const val REQUEST_TIME = 0
        private const val RECEIVE_TIME = 1
        private const val TRANSMIT_TIME = 2
        private const val RESPONSE_TIME = 3
        private const val RESPONSE_TICKS = 4
    }
}
