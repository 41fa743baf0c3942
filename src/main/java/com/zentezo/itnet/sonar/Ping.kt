package com.zentezo.itnet.sonar

import java.util.Locale

/**
 * ICMP echo through the system ping command: the round trip of each reply, in ms.
 */
class Ping {

    /** One reply; time is its round trip in ms. */
    class PingItem(val time: Double?)

    /** The replies that came back, in order; empty when none did. */
    class PingResult(val items: List<PingItem>?)

    /**
     * Sends [count] echoes to [dest], [interval] ms apart, with [packetSize] data bytes (the
     * command's default when not positive), and stops after [deadline] s (no limit when not
     * positive). Null when the command cannot run.
     */
    fun ping(count: Int, interval: Long, deadline: Int, dest: String, packetSize: Int): PingResult? {
        val command = mutableListOf("ping", "-c", count.toString(), "-i", String.format(Locale.US, "%.1f", interval / 1000.0))
        if (deadline > 0) command += listOf("-w", deadline.toString())
        if (packetSize > 0) command += listOf("-s", packetSize.toString())
        command += dest
        return try {
            val process = ProcessBuilder(command).redirectErrorStream(true).start()
            val items = process.inputStream.bufferedReader().useLines { lines ->
                lines.mapNotNull { TIME.find(it)?.groupValues?.get(1)?.toDoubleOrNull() }
                    .map { PingItem(it) }
                    .toList()
            }
            process.waitFor()
            PingResult(items)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val TIME = Regex("time[=<]([0-9.]+) ?ms")
    }
}
